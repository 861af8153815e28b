/* Stand-in for the AppMetrica SDK: m1_2, with only the members the project calls. */
package io.appmetrica.analytics.impl;

public class m1_2 {
    public void e() {}
}
