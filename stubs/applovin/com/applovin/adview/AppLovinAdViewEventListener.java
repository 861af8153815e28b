/* Stand-in for the AppLovin SDK: AppLovinAdViewEventListener, with only the members the project calls. */
package com.applovin.adview;

public interface AppLovinAdViewEventListener {
}
