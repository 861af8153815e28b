/* Stand-in for the AppLovin SDK: td, with only the members the project calls. */
package com.applovin.impl;

public class td {
}
