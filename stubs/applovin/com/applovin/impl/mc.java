/* Stand-in for the AppLovin SDK: mc, with only the members the project calls. */
package com.applovin.impl;

public class mc {
}
