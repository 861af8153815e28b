/* Stand-in for WorkManager's WorkLauncher: stops the work a token runs, giving a stop reason. */
package work

interface TokenProcessor {
    fun stop(token: Token, reason: Int)
}
