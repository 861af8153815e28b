/* Stand-in for the AppLovin SDK: AppLovinAdVideoPlaybackListener (the stand-in plays no video). */
package com.applovin.sdk;

public interface AppLovinAdVideoPlaybackListener {
}
