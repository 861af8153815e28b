/* Stand-in for Compose's internal TextInputServiceAndroid as the code reads it: the view text goes into. */
package input

import android.view.View

class TextInputHost(@JvmField val view: View)
