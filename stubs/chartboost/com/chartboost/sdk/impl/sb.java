/* Stand-in for a Chartboost SDK internal (obfuscated sb), with only the members the project calls. */
package com.chartboost.sdk.impl;

public class sb {
    public static void a(sb task) {}
}
