/* Stand-in for the AppLovin SDK: qr, with only the members the project calls. */
package com.applovin.impl;

public class qr {
    public static void b(qr task) {}
}
