/*
 * Plain stand-in for a trigger flag, named by a library branch of app.onboarding.TaskRunnable that nothing in the tree
 * reaches.
 */
package signals

class TriggerState {
    var triggered = false
}
