/* Stand-in for DivKit's error overlay frame. */
package overlay

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class OverlayContainer(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr)
