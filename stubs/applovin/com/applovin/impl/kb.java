/* Stand-in for the AppLovin SDK: kb, with only the members the project calls. */
package com.applovin.impl;

public class kb {
}
