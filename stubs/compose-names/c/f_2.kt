/*
 * Stand-in name for c.f_2, as the app's compiled-form files call it: androidx.activity.ComponentActivity.
 */
package c

import androidx.activity.ComponentActivity

typealias f_2 = ComponentActivity
