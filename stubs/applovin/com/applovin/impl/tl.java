/* Stand-in for the AppLovin SDK: tl, with only the members the project calls. */
package com.applovin.impl;

public class tl {
}
