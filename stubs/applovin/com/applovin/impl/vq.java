/* Stand-in for the AppLovin SDK: vq (its shaded display listener), with only the members the project calls. */
package com.applovin.impl;

import android.view.Display;

public class vq {
    public static class b_2 {
        public interface a_2 {
            void a(Display display);
        }
    }

    public static void a(vq self, Display display) {}
}
