package div.binding

import android.view.View

import core.DivView

import expression.ExpressionResolver

import model.Div

import paging.PageCollection
import androidx.compose.animation.core.FloatSpringSpec
import androidx.compose.animation.core.FloatAnimationSpec
import paging.PageSource

internal class ExtensionHandlerGroup : PageCollection {

  /**
   * Holds ExtensionHandler or FloatSpringSpec objects depending on the constructor. bindViews and
   * unbindViews cast to ExtensionHandler, and get casts to FloatSpringSpec, so each call works only on a
   * group built by the matching constructor.
   */
  val handlers: ArrayList<*>

  constructor(extensionHandlers: ArrayList<ExtensionHandler>) {
    handlers = extensionHandlers
  }

  // Builds one item per value of the source.
  constructor(source: PageSource, firstValue: Float, secondValue: Float) {
    handlers = (0 until source.count()).mapTo(ArrayList()) { index ->
      FloatSpringSpec(firstValue, secondValue, source.valueAt(index))
    }
  }

  fun bindViews(divView: DivView, resolver: ExpressionResolver, view: View?, div: Div) {
    if (!shouldHandle(div)) {
      return
    }
    handlers.forEach { handler ->
      if ((handler as ExtensionHandler).matches(div)) {
        handler.bindView(divView, resolver, view, div)
      }
    }
  }

  fun shouldHandle(div: Div): Boolean {
    // False when the div has null or empty extensions, or there are no handlers. Either case skips
    // the handler loop.
    return !div.extensions().isNullOrEmpty() && handlers.isNotEmpty()
  }

  fun unbindViews(divView: DivView, resolver: ExpressionResolver, view: View, div: Div) {
    if (!shouldHandle(div)) {
      return
    }
    handlers.forEach { handler ->
      if ((handler as ExtensionHandler).matches(div)) {
        handler.unbindView(divView, resolver, view, div)
      }
    }
  }

  override fun get(index: Int): FloatAnimationSpec {
    return handlers[index] as FloatSpringSpec
  }
}
