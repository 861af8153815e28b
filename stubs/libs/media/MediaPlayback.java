/* Stand-in for an unidentified library piece the merged runnables name: a media playback. */
package media;

public class MediaPlayback {
    public void refresh() {}
}
