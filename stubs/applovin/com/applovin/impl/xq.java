/* Stand-in for an AppLovin SDK internal (obfuscated xq), with only the members the project calls. */
package com.applovin.impl;

public class xq {
}
