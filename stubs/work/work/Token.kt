/* Stand-in for WorkManager's StartStopToken: the token one run of a work item holds. */
package work

class Token(workSpecId: String)
