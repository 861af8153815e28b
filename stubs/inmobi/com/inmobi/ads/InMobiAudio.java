/* Stand-in for the InMobi SDK: InMobiAudio, with only the members the project calls. */
package com.inmobi.ads;

public class InMobiAudio {
    public static void a(InMobiAudio audio) {}
}
