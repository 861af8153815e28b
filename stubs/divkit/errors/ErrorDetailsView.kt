/* Stand-in for DivKit's error details view: the details text, a button that hides it and one that copies
   the report. */
package errors

import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

class ErrorDetailsView(context: Context, hideDetails: () -> Any?, copyReport: () -> Any?) : LinearLayout(context) {
    val textView = TextView(context)
    val hideButton = Button(context).apply { text = "Hide"; setOnClickListener { hideDetails() } }
    val copyButton = Button(context).apply { text = "Copy"; setOnClickListener { copyReport() } }

    init {
        orientation = VERTICAL
        addView(hideButton)
        addView(copyButton)
        addView(textView)
    }
}
