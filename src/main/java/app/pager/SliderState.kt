/*
 * Pager state whose page count comes from a replaceable lambda held in Compose state, so reading
 * maxOffset calls the latest lambda and lets Compose track it. The Saver stores and rebuilds the
 * state as a list through the save and restore lambdas.
 */
package app.pager

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.structuralEqualityPolicy

class SliderState(
    initialPage: Int,
    initialPageOffsetFraction: Float,
    updatedPageCount: () -> Int,
) : PagerState(initialPage, initialPageOffsetFraction) {

    val pageCountState = mutableStateOf(updatedPageCount, structuralEqualityPolicy())

    override val maxOffset: Int
        get() = pageCountState.value.invoke()

    internal companion object {
        /**
         * To keep current page and current offset saved
         */
        @JvmField
        val Saver: Saver<SliderState, *> = listSaver<SliderState, Any>(
            save = SliderSaveLambda,
            restore = SliderRestoreLambda
        )
    }
}
