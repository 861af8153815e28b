/*
 * Checks that ThrowableSuppressor.addSuppressed attaches the second throwable to the first, so
 * that afterwards cause.suppressed holds exactly that one exception.
 */
package compat

import android.app.Application
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThrowableSuppressorTest {
    @Test
    fun suppressedExceptionIsAttachedToTheCause() {
        val cause = IllegalStateException("main")
        val other = RuntimeException("closing")
        ThrowableSuppressor().addSuppressed(cause, other)
        assertArrayEquals(arrayOf<Throwable>(other), cause.suppressed)
    }
}
