/* Stand-in for the IronSource (LevelPlay) SDK: p_2, with only the members the project calls. */
package com.ironsource.mediationsdk;

public class p_2 {
    public interface c_2 {
        void a(String message);
    }
}
