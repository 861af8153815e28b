/*
 * Arms a 90-minute timeout for each token. schedule records a kind-0 DispatchRunnable under lock
 * and hands it to the RunnableScheduler; when it fires, processor is asked to stop the token.
 * cancel removes the entry and withdraws that runnable.
 */
package scheduling

import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import androidx.work.RunnableScheduler
import work.Token
import work.TokenProcessor

class DelayedTokenScheduler(
    val scheduler: RunnableScheduler,
    val processor: TokenProcessor,
) {
    val lock = Any()
    val pending = LinkedHashMap<Token, Runnable>()
    val timeoutMillis = TimeUnit.MINUTES.toMillis(90)

    /** トークンのタイムアウト処理を予約する (期限到達で processor に停止を依頼) */
    fun schedule(token: Token) {
        val runnable = DispatchRunnable(0, this, token)
        // Scheduling the same token again replaces its map entry, so cancel then withdraws only
        // the newer runnable.
        synchronized(lock) { pending.put(token, runnable) }
        scheduler.scheduleWithDelay(timeoutMillis, runnable)
    }

    /** 予約済みのタイムアウト処理を取り消す */
    fun cancel(token: Token) {
        // Returns early when the token has no pending entry, such as one never scheduled or
        // already cancelled.
        val runnable = synchronized(lock) { pending.remove(token) } ?: return
        scheduler.cancel(runnable)
    }
}
