/*
 * Loads the app's remote configuration at startup and shows a waiting screen while it loads.
 * fetchConfig sends the request asynchronously. On success it either redirects to a forced-update
 * page, or it stores the parsed data in TacohoCache and SharedPreferences, optionally sets up ads,
 * and then calls act.initPages. Any HTTP error or network failure goes to showLoadError instead.
 * The load writes shared state in TacohoCache.data, MainActivity.tacohoLoaded,
 * MainActivity.adManager and MainActivity.bannerView. LoadingScreen only draws the wait UI and
 * does not start the request itself.
 */
package app.onboarding

import cache.TacohoCache
import utils.JsonUtils
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTextSize
import app.ui.onboarding.ScreenBackground
import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.core.ComponentFactory
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.ConsentFlow
import com.cleversolutions.ads.android.CAS
import com.cleversolutions.ads.android.CASBannerView
import com.google.gson.Gson
import io.appmetrica.analytics.AppMetrica
import java.nio.charset.StandardCharsets
import okhttp3.ResponseBody
import org.landato.mansionhouse.MainActivity
import org.landato.mansionhouse.R
import org.landato.mansionhouse.tacohoAtacoho
import org.landato.mansionhouse.tacohomodel.tacohoData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps no state of its own; everything it writes lives in TacohoCache and in class-level fields
 * of MainActivity.
 */
object StartupLoader {

    /**
     * Analytics errors are swallowed so the dialog still appears even if reporting throws; the
     * dialog's single button finishes the activity.
     */
    fun showLoadError(act: MainActivity) {
        try { AppMetrica.reportEvent("LoadScreen:LoadError") } catch (e: Exception) {}

        val builder = AlertDialog.Builder(act)
        builder.setTitle(act.getString(R.string.dialog_load_error_title))
            .setMessage(act.getString(R.string.dialog_load_error_message))
            .setPositiveButton(act.getString(R.string.dialog_load_error_close)) { _, _ -> act.finish() }

        val alert = builder.create()
        // Making the dialog non-cancelable blocks back presses and outside taps, so the close
        // button, which ends the activity, is the only way out.
        alert.setCancelable(false)
        alert.show()
    }

    /**
     * Returns at once after enqueueing; everything after the response happens in the callback
     * methods below.
     */
    fun fetchConfig(act: MainActivity) {
        // Despite its name, this holds the language code that is sent as the X-LANGUAGE header.
        val time = ThemeTextSize.languageCode(act)
        val packagee = act.packageName
        val headerr = hashMapOf(
            "Content-Type" to "application/json; charset=UTF-8",
            "X-BUNDLE" to packagee.toString(),
            "X-LANGUAGE" to time
        )

        // The first argument comes from a string resource; the headers carry the package name and
        // language.
        val call = tacohoAtacoho.api.getConfig(act.getString(R.string.adzone_id_adzesda), headerr)

        call.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                // isSuccessful means a 2xx status; any other code skips parsing and goes straight
                // to the error dialog.
                if (response.raw().isSuccessful) {

                    // string() reads the whole body into memory, and an OkHttp body can be
                    // consumed only once.
                    val responseString = response.body()!!.string()
                    Log.d("max","responseString = $responseString")
                    val tes2 = responseString.toByteArray(StandardCharsets.UTF_8).decodeToString()
                    val testData = Gson().fromJson(tes2, tacohoData::class.java)

                    try {
                        // With enable true and versionCode 11, the app navigates away and returns,
                        // so nothing is cached and initPages never runs; with versionCode 10 it
                        // continues. An exception here, for example when forceUpdate is null, is
                        // swallowed and the load carries on as if no update were required.
                        if (testData.forceUpdate.enable && testData.forceUpdate.versionCode > 10) {
                            // popUpTo(0) inclusive clears the whole back stack, so the user cannot
                            // navigate back from the update page.
                            act.navController.navigate("tacohoUpdatePtacoho") { popUpTo(0) { inclusive = true } };
                            return
                        }
                    } catch (e: Exception) {}

                    // The config is stored in memory and also persisted as JSON under tacoho_DATA;
                    // commit() writes synchronously before ad setup begins.
                    TacohoCache.data = testData
                    val mPrefs2: SharedPreferences = act.getSharedPreferences("", Context.MODE_PRIVATE)
                    val obj = Gson().toJson(TacohoCache.data)
                    val prefsEditor: SharedPreferences.Editor = mPrefs2.edit()
                    prefsEditor.putString("tacoho_DATA", obj)
                    prefsEditor.commit()

                    // Ad setup needs both flags to be false, and tacohoLoaded is set to true at
                    // the end, so a later successful fetch skips this block.
                    if(tacohoAtacoho.loaded == false){
                        if(MainActivity.tacohoLoaded == false){
                            // fall back to the cached config if nothing is loaded yet
                            if(TacohoCache.data == null) {
                                val mPrefs: SharedPreferences = act.getSharedPreferences("", Context.MODE_PRIVATE)
                                TacohoCache.data = JsonUtils.fromJson(mPrefs.getString("tacoho_DATA", ""), tacohoData::class.java)
                            }
                            // The ad manager is built only when ComponentFactory.isAdsEnabled
                            // accepts the current cached data.
                            if (ComponentFactory.isAdsEnabled(TacohoCache.data)) {
                                // Uses the package name as the CAS id, requests banner and
                                // interstitial types, and attaches a consent flow with the privacy
                                // policy URL; the completion listener only logs initialization
                                // errors.
                                MainActivity.adManager = CAS.buildManager()
                                    .withCasId(act.packageName)
                                    .withAdTypes(AdType.Banner, AdType.Interstitial)
                                    .withConsentFlow(ConsentFlow().withPrivacyPolicy(act.application.getString(R.string.privacy_policy_url)))
                                    .withCompletionListener { config ->
                                        if (config.error != null) {
                                            Log.d("max", "Ad manager initialization failed: ${config.error}")
                                        }
                                    }
                                    .build(act)
                                if(TacohoCache.data == null) {
                                    val mPrefs: SharedPreferences = act.getSharedPreferences("", Context.MODE_PRIVATE)
                                    TacohoCache.data = JsonUtils.fromJson(mPrefs.getString("tacoho_DATA", ""), tacohoData::class.java)
                                }
                                // The banner view is created only if this check also passes, and
                                // it reuses the manager that was just built.
                                if (ComponentFactory.isAdsEnabled(TacohoCache.data)) {
                                    MainActivity.bannerView = CASBannerView(act, MainActivity.adManager)
                                    MainActivity.bannerView.setSize(AdSize.BANNER)
                                    MainActivity.bannerView.setAutoloadEnabled(true)
                                    MainActivity.bannerView.setRefreshInterval(30)
                                    val params = LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT
                                    )
                                    val layout = LinearLayout(act.applicationContext)
                                    layout.orientation = LinearLayout.VERTICAL
                                    // The wrapper is full-screen with bottom-centre gravity, so
                                    // the wrap-content banner sits at the bottom of the screen.
                                    layout.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                                    val layoutParams = LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    )
                                    layout.addView(MainActivity.bannerView, layoutParams)
                                    // addContentView places the wrapper over the existing content
                                    // instead of replacing it; hideBanner keeps the banner
                                    // invisible until other code shows it.
                                    act.addContentView(layout, params)
                                    act.hideBanner()
                                }
                            }
                            // Set whether or not ads were enabled, so this whole setup block runs
                            // at most once per process while the flag stays true.
                            MainActivity.tacohoLoaded = true
                        }
                    }
                    // initPages runs on the main looper after caching and ad setup, so pages see
                    // TacohoCache.data. It is skipped on the force-update and error paths.
                    val mainLooper = Looper.getMainLooper()
                    Thread {
                        Handler(mainLooper).post { act.initPages() }
                    }.start()

                } else {
                    // Nothing is cached and initPages is not called, so the dialog is the only way
                    // to leave the loading state.
                    showLoadError(act)
                    return
                }

            }

            // Covers network errors and exceptions thrown during the call; it logs the message and
            // shows the same blocking dialog.
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                Log.d("max","err = ${t.message}")
                showLoadError(act)
            }
        })
    }

    /**
     * Draws the background, then a centred column with the logo and the wait message. It has no
     * progress indicator, and it registers a lifecycle observer while it is shown.
     */
    @Composable
    fun LoadingScreen(act: MainActivity) {
        ScreenBackground()
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The logo is fixed at 140dp wide; FillWidth scales its height to keep the aspect
            // ratio, and the corners are clipped to a 20dp radius.
            Image(
                painter = painterResource(id = R.drawable.logo_24),
                contentDescription = null,
                modifier = Modifier
                    .width(140.dp)
                    .clip(shape = RoundedCornerShape(20.dp)),
                contentScale = ContentScale.FillWidth
            )

            Spacer(modifier = Modifier.height(15.dp))

            Text(
                text = stringResource(id = R.string.please_wait),
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                fontSize = ThemeTextSize.textSize(26),
                fontWeight = FontWeight.SemiBold,
                fontFamily = ThemeColors.appFontFamily,
                textAlign = TextAlign.Center
            )
        }

        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the lifecycle owner, so the observer is added once per owner and removed when
        // the screen leaves composition or the owner changes, which prevents duplicate observers.
        DisposableEffect(lifecycleOwner) {
            val observer = PageLifecycleObserver(act, PageLifecycleObserver.TRACK_MAIN)
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }
    }
}
