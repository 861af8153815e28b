/* Stand-in for media3's CueGroup, under the name the code uses: the cues shown at a time. */
package text;

import java.util.List;

public final class CueGroup {
    public final List<CharSequence> cues;
    public final long presentationTimeUs;

    public CueGroup(List<CharSequence> cues, long presentationTimeUs) {
        this.cues = cues;
        this.presentationTimeUs = presentationTimeUs;
    }
}
