/* Stand-in for the AppLovin SDK: z_2, with only the members the project calls. */
package com.applovin.impl;

public class z_2 {
}
