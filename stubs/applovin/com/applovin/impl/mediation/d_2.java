/* Stand-in for the AppLovin SDK: d_2, with only the members the project calls. */
package com.applovin.impl.mediation;

public class d_2 {
    public static class b_2 {
    }
}
