/* Stand-in for Kotlin's Pair, under the name the Java code uses. */
package common;

public final class PriceInfo<A, B> {
    public final A first;
    public final B second;

    public PriceInfo(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
