/* Stand-in for a Mintegral SDK internal (obfuscated same.report.l: a report request), with only the members the project calls. */
package com.mbridge.msdk.foundation.same.report;

public class l_2 {
    /** The report builder. */
    public static class b_2 {
        public b_2(String endpoint) {}

        public l_2 a() {
            return new l_2();
        }
    }
}
