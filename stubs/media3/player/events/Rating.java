/* Stand-in for media3's Rating, with its bundle key for the rating type (private upstream); a rating
   may stand over the real media3 rating it was read into. */
package player.events;

public abstract class Rating implements Bundleable {
    public static final String FIELD_RATING_TYPE = "0";
    public static final String KEY_TYPE = FIELD_RATING_TYPE;

    public final androidx.media3.common.Rating rating;

    protected Rating() {
        this(null);
    }

    protected Rating(androidx.media3.common.Rating rating) {
        this.rating = rating;
    }
}
