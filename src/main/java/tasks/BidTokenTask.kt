package tasks

import com.velvovik.adapters.yandex.YandexBiddingAdapter
import com.velvovik.internal.bidding.BidRequestBuilder
import com.velvovik.mediation.bidding.BidData
import com.velvovik.mediation.bidding.BidPrice
import com.velvovik.sdk.base.Sdk
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.AbstractMap

/**
 * Asks a network's bid endpoint for a bid with the bidder token its SDK gave (kind 4, the only
 * kind posted: Yandex). The OpenRTB request holds the device, the app, one impression at the
 * floor and the user with the token; the answer's first bid becomes the bidder's bid, and no bid
 * (HTTP 204 or an empty seat) fails it as no fill.
 */
internal class BidTokenTask(
    private val agent: YandexBiddingAdapter,
    private val request: BidRequestBuilder,
    private val token: String,
    private val kind: Int
) : Runnable {
    override fun run() {
        // Without a token no request is sent; the bid fails at once with code 0.
        if (token.isEmpty()) {
            agent.onAdFailedToLoad("Bidder token not loaded", 0)
            return
        }
        // The builder writes a JSON stream, so the order is fixed: each endObject or endArray
        // closes what the write before it left open, from app to impression to user.
        val json = request.buildBidRequest()
        request.writeApp("", "", json)
        json.endObject()
        request.writeImp(agent.placementId, "cas", agent.versionInfo, json)
        json.endObject().endArray()
        request.writeUser(json, AbstractMap.SimpleEntry("token", token))
        json.endObject().endObject()
        val body = json.toString()
        // The HTTP call runs on the pool, off the worker; results go back through Sdk.post, so the
        // agent only changes on the worker.
        Sdk.executor.execute {
            try {
                val connection = URL(agent.endpointUrl).openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("x-openrtb-version", "2.5")
                connection.outputStream.use { it.write(body.toByteArray()) }
                val code = connection.responseCode
                // A body is read only for 200; 204 and errors give an empty answer, which means no
                // bid.
                val answer = if (code == 200) connection.inputStream.use { String(it.readBytes()) } else ""
                connection.disconnect()
                val response = if (answer.isEmpty()) null else JSONObject(answer)
                // Only the first bid of the first seat is taken.
                val bid = response?.optJSONArray("seatbid")?.optJSONObject(0)?.optJSONArray("bid")?.optJSONObject(0)
                Sdk.post {
                    // A 200 with no seat bid and a 204 are both no fill (3); any other code
                    // reports its HTTP status.
                    if (bid == null) agent.onAdFailedToLoad(if (code == 200 || code == 204) "No bid" else "HTTP $code", 3)
                    else {
                        agent.bidData = BidData(bid, response.optString("id"))
                        // The currency is the response's cur, empty when missing.
                        agent.bid = BidPrice(bid.optString("id"), response.optString("cur"), bid.getDouble("price"), null, 0)
                        agent.onAdLoaded()
                    }
                }
            } catch (e: Throwable) {
                // Any failure in sending, reading or parsing ends the bid with code 2.
                Sdk.post { agent.onAdFailedToLoad(e.toString(), 2) }
            }
        }
    }
}
