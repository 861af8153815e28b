/* Stand-in for an androidx Navigation class under its obfuscated name, as a type. */
package androidx.navigation;

public class b_2<T> {
}
