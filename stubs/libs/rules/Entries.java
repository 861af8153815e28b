/* Stand-in for an unidentified library piece the merged classes implement or name: the default rule entry. */
package rules;

import app.core.Entry;

public final class Entries {
    public static final Entry DEFAULT = new Entry();

    private Entries() {}
}
