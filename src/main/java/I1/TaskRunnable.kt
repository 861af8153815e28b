package I1

import android.content.Context
import com.velvovik.adapters.inmobi.InMobiBidding

/**
 * Starts the preload of an InMobi bid (kind 13, the only kind posted): the unit the bidding holds
 * fetches its ad, and the fetch answers the bid.
 */
internal class TaskRunnable(private val kind: Int, private val bidding: InMobiBidding, private val context: Context) :
    Runnable {
    override fun run() {
        (bidding.currentAgent as InMobiBidding.Preloadable).preload(context, bidding)
    }
}
