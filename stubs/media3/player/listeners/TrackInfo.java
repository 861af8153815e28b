/* Stand-in for media3's Tracks, under the name the code uses: the track groups of the current media. */
package player.listeners;

import java.util.List;

public final class TrackInfo {
    public final List<Object> groups;

    public TrackInfo(List<Object> groups) {
        this.groups = groups;
    }
}
