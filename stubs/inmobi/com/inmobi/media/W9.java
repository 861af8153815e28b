/* Stand-in for an InMobi SDK internal (obfuscated W9), as a type. */
package com.inmobi.media;

public class W9 {
}
