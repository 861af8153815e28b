/* Stand-in for the AppLovin SDK: cc, with only the members the project calls. */
package com.applovin.impl;

public class cc {
}
