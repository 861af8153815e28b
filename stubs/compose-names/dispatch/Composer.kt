/*
 * Stand-in name for dispatch.Composer, as the app's compiled-form files call it: androidx.compose.runtime.Composer.
 */
package dispatch

typealias Composer = androidx.compose.runtime.Composer
