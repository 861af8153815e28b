/* Stand-in for a kotlin-stdlib internal class under an obfuscated name (kotlin.jvm.internal.E_2). */
package kotlin.jvm.internal;

public class E_2 {
}
