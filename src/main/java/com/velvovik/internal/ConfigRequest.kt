package com.velvovik.internal

import android.content.Context
import android.util.Log
import com.velvovik.internal.impl.AdsManager
import com.velvovik.internal.services.SdkServices
import com.velvovik.internal.services.getCacheKey
import com.velvovik.internal.services.saveCachedConfig
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest

/**
 * Asks the mediation config server for a manager's configuration and applies the answer: the
 * configuration, or the one the manager already has (cached or default) with an error message
 * when the server refuses or is unreachable.
 */
internal class ConfigRequest(private val context: Context, private val manager: AdsManager) : Runnable {

    class Request(var url: String) {
        var method = "GET"
        var body: String? = null

        fun url(value: String) {
            url = value
        }

        fun method(name: String, content: String?) {
            method = name
            body = content
        }
    }

    class Connection {
        var request: Request? = null
    }

    val connection = Connection()

    /** Prepares the POST request with the app id, its hash, the enabled formats and the SDK version. */
    fun send(context: Context, managerId: String, flags: Int) {
        // The hash is the MD5 of the same id, so the server can check the pair.
        val body = JSONObject()
            .put("bundle", managerId)
            .put("hash", hash(managerId))
            .put("platform", 0)
            .put("formats", flags)
            .put("package", context.packageName)
            .put("sdk", "3.9.9")
            .toString()
        // run posts this request. Without one, run sends a GET with the id and hash in the query,
        // e.g. bundle=abc&hash=<MD5 of abc>.
        connection.request = Request(serverUrl).apply { method("POST", body) }
    }

    override fun run() {
        val request = connection.request ?: Request(serverUrl + "?platform=0&bundle=" + manager.appId +
                "&hash=" + hash(manager.appId))
        // Read before connecting, so every failure path reapplies the same cached or default
        // configuration.
        val cached = manager.remoteSettings
        val http = try {
            URL(request.url).openConnection() as HttpURLConnection
        } catch (e: IOException) {
            // A bad URL ends here, before the timeouts are set.
            manager.applyRemoteConfig(cached, "Connection failed")
            return
        }
        try {
            // Ten seconds each for connect and read. A timeout is an IOException and is handled by
            // the catch below.
            http.connectTimeout = 10_000
            http.readTimeout = 10_000
            http.requestMethod = request.method
            // Only a POST carries a body. The body must be written before responseCode is read.
            request.body?.let { body ->
                http.doOutput = true
                http.setRequestProperty("Content-Type", "application/json")
                http.outputStream.use { it.write(body.toByteArray()) }
            }
            val code = http.responseCode
            if (code != 200) {
                // 404 means the server does not know this id. Any other non-200 code is kept in
                // the message.
                val message = if (code == 404) "Invalid id" else "Server error $code"
                Log.println(Log.ERROR, "CAS.AI", "Initialization: $message")
                manager.applyRemoteConfig(cached, message)
                return
            }
            val text = http.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
            val data = AdRequestData(JSONObject(text))
            // Marks the configuration as fresh from the server, unlike a cached copy.
            data.remoteLoaded = true
            // Saved only after the text has parsed, so a malformed answer is never cached.
            context.saveCachedConfig(manager.getCacheKey(), text)
            if (SdkServices.debugMode) Log.println(Log.DEBUG, "CAS.AI", "Initialization: remote configuration loaded")
            manager.applyRemoteConfig(data, null)
        } catch (e: IOException) {
            Log.println(Log.ERROR, "CAS.AI", "Initialization: connection failed: $e")
            manager.applyRemoteConfig(cached, "Connection failed")
        } finally {
            // Runs on every path once the connection exists.
            http.disconnect()
        }
    }

    companion object {
        /** The mediation's servers, `cas.server.url` (a system property), by default this machine's stand-in. */
        private val serverBase: String
            get() = System.getProperty("cas.server.url") ?: "http://127.0.0.1:18080"

        val serverUrl: String
            get() = "$serverBase/Scr/cas.php"

        /** The public IP lookup. */
        val ipLookupUrl: String
            get() = "$serverBase/ip"

        /** Hex MD5 of the app id, which the server checks. */
        fun hash(id: String): String =
            MessageDigest.getInstance("MD5").digest(id.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
