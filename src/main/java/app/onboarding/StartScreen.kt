/*
 * Runs the app's start screen: renderStartScreen draws a centered logo and the app name and
 * attaches a lifecycle observer for as long as it is shown, while checkNetwork chooses where to go
 * next. Online means the active network reports Wi-Fi, cellular, Ethernet or Bluetooth transport.
 * In that case a stored flag chooses between the first onboarding page and the subscriptions
 * route. When offline, it logs an analytics event and shows a dialog that cannot be dismissed and
 * has only a try-again button.
 */
package app.onboarding

import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.Image
import androidx.compose.material3.Text
import io.appmetrica.analytics.AppMetrica
import org.landato.mansionhouse.MainActivity
import org.landato.mansionhouse.R
import app.ui.onboarding.OnboardingTheme
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTextSize

fun checkNetwork(activity: MainActivity) {
    val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = cm.activeNetwork
    // Stays false when there is no active network or it has no capabilities.
    var isConnected = false
    if (network != null) {
        val activeNetwork = cm.getNetworkCapabilities(network)
        // A network that has none of these four transports counts as offline.
        isConnected =
            activeNetwork != null && (activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                    activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))
    }
    if (isConnected) {
        val sp = activity.getSharedPreferences("", Context.MODE_PRIVATE)
        // The default is true, so a fresh install with no saved flag starts onboarding.
        val isOnboardingShow = sp.getBoolean("tacoho_IS_ONBOARDING_SHOW", true)
        if (isOnboardingShow) {
            activity.navController.navigate("tacohoOnboarding1Ptacoho", NavigateLambda)
        } else {
            activity.navController.navigate("tacohoSubsPtacoho", SingletonNavigateLambda)
        }
    } else {
        // Any exception from analytics is swallowed so the dialog is still shown.
        try {
            AppMetrica.reportEvent("StartScreen:LoadError")
        } catch (_: Exception) {
        }
        val alertConnection = AlertDialog.Builder(activity)
        alertConnection.setTitle(activity.getString(R.string.tacoho_connection_title)).setMessage(activity.getString(R.string.tacoho_connection_error)).setPositiveButton(
            activity.getString(R.string.tacoho_btn_tryagain), ErrorDialogClickListener(activity, 0)
        )
        val alert = alertConnection.create()
        // The back button and taps outside cannot close the dialog, so the user must press the
        // try-again button.
        alert.setCancelable(false)
        alert.show()
    }
}

@Composable
fun renderStartScreen(activity: MainActivity) {
    OnboardingTheme()
    // Fills the screen with 20 dp side margins and centers the content in both directions.
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 20.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A 140 dp square, cropped to fill and clipped to 20 dp rounded corners.
        Image(
            painter = painterResource(R.drawable.tacoho_start_image),
            contentDescription = null,
            modifier = Modifier.size(140.dp).clip(RoundedCornerShape(20.dp)),
            contentScale = ContentScale.Crop
        )
        Spacer(modifier = Modifier.height(15.dp))
        Text(
            text = stringResource(R.string.app_name),
            modifier = Modifier.fillMaxSize(),
            color = Color.White,
            fontSize = ThemeTextSize(26),
            fontWeight = FontWeight.Bold,
            fontFamily = ThemeColors.fontFamily,
            textAlign = TextAlign.Center
        )
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on lifecycleOwner, so a new owner disposes the old effect and registers a fresh
    // observer on the new lifecycle.
    DisposableEffect(lifecycleOwner) {
        val observer = ActivityLifecycleObserver(activity, 2)
        lifecycleOwner.lifecycle.addObserver(observer)
        // This value is the effect's DisposableEffectResult; its dispose runs when the screen
        // leaves composition or the key changes.
        LifecycleObserverRemover(lifecycleOwner, observer, 2)
    }
}
