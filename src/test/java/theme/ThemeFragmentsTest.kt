package theme

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThemeFragmentsTest {
    @Test
    fun defaultsGiveOneUnlessProvided() {
        val seen = ArrayList<Float>()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            seen.add(DefaultsHolder.defaults.current)
            CompositionLocalProvider(DefaultsHolder.defaults provides 0.5f) { seen.add(DefaultsHolder.defaults.current) }
        }
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(1f, 0.5f), seen.take(2))
    }
}
