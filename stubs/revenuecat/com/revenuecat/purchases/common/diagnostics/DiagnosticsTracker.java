/* Stand-in for the RevenueCat SDK: DiagnosticsTracker, with only the members the project calls. */
package com.revenuecat.purchases.common.diagnostics;

public class DiagnosticsTracker {
    public static void a(kotlin.jvm.functions.Function0<kotlin.Unit> action) {}
}
