/* Stand-in for an AppLovin SDK internal (obfuscated z), with only the members the project calls. */
package com.applovin.impl;

public class z_2 {
}
