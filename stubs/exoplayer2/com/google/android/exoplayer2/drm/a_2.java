/* Stand-in for ExoPlayer 2's DrmSessionManager (obfuscated name com.google.android.exoplayer2.drm.a_2). */
package com.google.android.exoplayer2.drm;

public interface a_2 {
}
