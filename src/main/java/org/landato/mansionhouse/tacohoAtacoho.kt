/*
 * Prepares process-wide state in onCreate before any screen runs. It builds the Retrofit API
 * client, loads bundled JSON into the shared assets, and configures the purchases SDK. The
 * companion object holds this state with defaults, so pages can read it without the Application.
 */
package org.landato.mansionhouse

import android.app.Application
import android.net.Uri
import com.google.gson.Gson
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import network.ApiService
import org.landato.mansionhouse.tacohomodel.tacohoAssetsData
import retrofit2.Retrofit

class tacohoAtacoho : Application() {

    companion object {
        /**
         * Set in onCreate; reading it earlier throws.
         */
        lateinit var api: ApiService
        var assets = tacohoAssetsData()
        var price = "$4.99"
        var loaded = false

        // The same values under the names the pages read them by.
        val data get() = assets
        val config get() = assets
        val modelAssetsWallaperDtacohotacoho get() = assets.modelAssetsWallaperDtacohotacoho
        val defaultPrice get() = price
        var tacohoLoaded: Boolean
            get() = loaded
            set(value) { loaded = value }
        /**
         * Reads and writes the same loaded flag as tacohoLoaded, so changing one changes both.
         */
        var isSubs: Boolean
            get() = loaded
            set(value) { loaded = value }
    }

    override fun onCreate() {
        super.onCreate()
        val url = Uri.parse(this.getString(R.string.xorrring)).let { uri ->
            val port = uri.port
            "${uri.scheme}://${uri.host}${if (port > -1) ":$port" else ""}"
        }
        api = Retrofit.Builder().baseUrl(url)
            .build()
            .create(ApiService::class.java)
        try {
            // Here this.assets is the Context AssetManager, so the companion field has to be named
            // through the class.
            this.assets.open("data_assets.json").bufferedReader().use {
                tacohoAtacoho.assets = Gson().fromJson(
                    it.readText().toByteArray(Charsets.UTF_8).decodeToString(),
                    tacohoAssetsData::class.java
                )
            }
        } catch (e: Exception) {
            // the default data stays when the bundled file can't be read
        }
        // Must run before Purchases.sharedInstance is used on the next line.
        Purchases.configure(
                PurchasesConfiguration.Builder(
                        this,
                        this.getString(R.string.rrrxoring)
                )
                        .build()
        )
        Purchases.sharedInstance.collectDeviceIdentifiers()
    }
}
