/* Stand-in for DivKit's parsing helpers' shared adapters: the int adapter is the in-tree app.core.IntAdapter
   that app.config.IntDefaults holds. */
package json.parsing;

import app.core.IntAdapter;

public final class Adapters {
    public static final IntAdapter INT_ADAPTER = app.config.IntDefaults.defaultTen;

    private Adapters() {}
}
