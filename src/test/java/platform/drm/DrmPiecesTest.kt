/*
 * Checks that FireTvDetector.isFireTv is true for manufacturer Amazon with model AFTB, both set
 * through ShadowBuild before the property is read.
 */
package platform.drm

import android.app.Application
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DrmPiecesTest {
    @Test
    fun fireTvIsAmazonAftmOrAftb() {
        ShadowBuild.setManufacturer("Amazon")
        ShadowBuild.setModel("AFTB")
        assertTrue(FireTvDetector.isFireTv)
    }
}
