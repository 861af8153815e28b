/* Stand-in for the Yandex Mobile Ads SDK: Reward, with only the members the project calls. */
package com.yandex.mobile.ads.rewarded;

public class Reward {
}
