/* Stand-in for InMobi's AdMetaInfo: what the SDK tells about a loaded ad. */
package com.inmobi.ads;

public class AdMetaInfo {
}
