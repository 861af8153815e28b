/* Stand-in for an InMobi SDK internal class (obfuscated name com.inmobi.media.ya). */
package com.inmobi.media;

public class ya {
}
