/* Stand-in for a Mintegral SDK internal (obfuscated crashreport.e: a string builder outline): a(n, prefix) is prefix followed by n. */
package com.mbridge.msdk.foundation.same.report.crashreport;

public final class e_2 {
    private e_2() {}

    public static String a(int value, String prefix) {
        return prefix + value;
    }
}
