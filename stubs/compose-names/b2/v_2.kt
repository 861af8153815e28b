/*
 * Stand-in name for b2.v_2, as the app's compiled-form files call it: androidx.navigation.NavHostController.
 */
package b2

import androidx.navigation.NavHostController

typealias v_2 = NavHostController
