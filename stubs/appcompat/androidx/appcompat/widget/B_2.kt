/* Stand-in for AppCompat's AppCompatTextView (obfuscated name androidx.appcompat.widget.B_2). */
package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

open class B_2(context: Context, attrs: AttributeSet?) : TextView(context, attrs)
