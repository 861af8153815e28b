/*
 * Tests AnimationUpdateListener and SortComparator, each of which picks its behaviour from an
 * integer kind. One linear animator drives three views of different types through listeners of
 * kinds 0, 1 and 2, and the comparator is used to sort two kinds of object.
 */
package app.callbacks

import android.animation.ValueAnimator
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.android.exoplayer2.ui.b_2
import com.google.android.exoplayer2.ui.e_2
import layout.Node
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import views.AnimatedView
import widgets.AnimatedContainer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CallbacksTest {
    @Test
    fun animatorDrivesTheViewOfItsKind() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val timeBar = b_2(context); val animated = AnimatedView(context); val fading = AnimatedContainer.FadingView(context)
        // A null interpolator makes the animator linear, so its value at any fraction is 2 ×
        // fraction.
        val animator = ValueAnimator.ofFloat(0f, 2f).apply { interpolator = null }
        animator.addUpdateListener(AnimationUpdateListener(timeBar, 0))
        animator.addUpdateListener(AnimationUpdateListener(animated, 1))
        animator.addUpdateListener(AnimationUpdateListener(fading, 2))
        // At fraction 0.25 the animated value is 0.5; the kind 0 and kind 1 listeners store it
        // unchanged, while the kind 2 listener produces 0.75 on the fading view.
        animator.setCurrentFraction(0.25f)
        assertEquals(listOf(0.5f, 0.5f, 0.75f), listOf(timeBar.G, animated.animationValue, fading.fadeProgress))
    }

    @Test
    fun comparatorsSortByTheirKind() {
        // Comparator kind 0 orders these three entries through their own fields; the expected list
        // pins the resulting order.
        val entries = listOf<Any>(e_2.b_2(1, 2, 3), e_2.b_2(2, 0, 0), e_2.b_2(1, 5, 0)).sortedWith(SortComparator(0))
        assertEquals(listOf(2, 5, 2), entries.map { (it as e_2.b_2).let { e -> if (e.a == 2) 2 else e.c } })
        // Comparator kind 1 orders Node objects; reading back each node's placement order must
        // give 1, 2, 0.
        val nodes = listOf<Any>(Node(1f, 0), Node(0f, 2), Node(0f, 1)).sortedWith(SortComparator(1))
        assertEquals(listOf(1, 2, 0), nodes.map { (it as Node).placeOrder() })
    }
}
