/* Stand-in for the AppLovin SDK: g_2, with only the members the project calls. */
package com.applovin.impl.adview;

public class g_2 {
}
