/* Stand-in for media3's MediaMetadata as a bundle value, under the name the code uses: its title, with its
   bundle key (private upstream). */
package player.events;

public final class SpecMetadata implements Bundleable {
    public static final String FIELD_TITLE = "0";
    public static final SpecMetadata EMPTY = new SpecMetadata(null);
    /**
     * Only the title is read back; media3 restores every metadata field.
     */
    public static final Bundleable.Creator CREATOR = bundle -> new SpecMetadata(bundle.getCharSequence(FIELD_TITLE));

    public final CharSequence title;

    public SpecMetadata(CharSequence title) {
        this.title = title;
    }
}
