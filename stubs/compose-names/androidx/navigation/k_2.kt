/*
 * Stand-in name for androidx.navigation.k_2, as the app's compiled-form files call it: androidx.navigation.NavOptionsBuilder.
 */
package androidx.navigation

typealias k_2 = NavOptionsBuilder
