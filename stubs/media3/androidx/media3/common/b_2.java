/* Stand-in for media3's FlagSet (obfuscated name androidx.media3.common.b_2), under its obfuscated members:
   a = the set flags, a(i) = the i-th set flag. Built from the public FlagSet. */
package androidx.media3.common;

import android.util.SparseBooleanArray;

import androidx.media3.common.FlagSet;

public final class b_2 {
    public final SparseBooleanArray a = new SparseBooleanArray();

    public b_2(FlagSet flags) {
        for (int i = 0; i < flags.size(); i++) a.append(flags.get(i), true);
    }

    public int a(int index) {
        return a.keyAt(index);
    }
}
