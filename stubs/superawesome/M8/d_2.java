/* Stand-in for the SuperAwesome SDK: M8.d_2, the context its loaded ads are prepared in. */
package M8;

import android.content.Context;

public class d_2 {
    public d_2(Context context) {}
}
