/*
 * Plain stand-in for a started flag, named by a library branch of app.onboarding.AnalyticsLifecycleObserver that nothing in the tree
 * reaches.
 */
package app.onboarding

class AnalyticsSession {
    var started = false
}
