/* Stand-in for the AppLovin SDK: b_2, with only the members the project calls. */
package com.applovin.impl.sdk.ad;

public class b_2 {
}
