/* Stand-in for the AppMetrica SDK: e_2, with only the members the project calls. */
package io.appmetrica.analytics.impl;

public class e_2 {
    public void a() {}
}
