/* Stand-in for the AppLovin SDK: a_2, with only the members the project calls. */
package com.applovin.impl.mediation.ads;

public class a_2 {
    public static class a_3 {
    }
}
