/* Stand-in for appcompat's WithHint under its obfuscated name; a() is getHint(). */
package androidx.appcompat.widget;

public interface k0_2 {
    CharSequence a();
}
