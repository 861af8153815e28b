/* Stand-in for the AppLovin SDK: fe, with only the members the project calls. */
package com.applovin.impl;

public class fe {
}
