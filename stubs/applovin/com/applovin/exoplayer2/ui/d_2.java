/* Stand-in for the AppLovin SDK: d_2, with only the members the project calls. */
package com.applovin.exoplayer2.ui;

public class d_2 {
    public void a() {}
}
