/* Stand-in for the AppLovin SDK: AppLovinAdView, with only the members the project calls. */
package com.applovin.adview;

public class AppLovinAdView {
}
