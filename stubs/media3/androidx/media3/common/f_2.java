/* Stand-in for media3's Timeline (obfuscated name androidx.media3.common.f_2): here its window count. */
package androidx.media3.common;

public class f_2 {
    public final int windowCount;

    public f_2(int windowCount) {
        this.windowCount = windowCount;
    }

    /**
     * Equal by window count alone; media3's Timeline compares every window and period.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof f_2 && ((f_2) other).windowCount == windowCount;
    }

    @Override
    public int hashCode() {
        return windowCount;
    }
}
