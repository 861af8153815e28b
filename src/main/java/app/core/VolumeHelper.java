/*
 * Returns AudioManager's minimum volume index for stream type 3.
 */
package app.core;

import android.media.AudioManager;

public final class VolumeHelper {
    public static int getMinVolume(AudioManager audioManager) {
        return audioManager.getStreamMinVolume(3);
    }
}
