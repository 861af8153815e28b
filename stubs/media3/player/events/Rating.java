/* Stand-in for media3's Rating, over the real rating, under the name the code uses. */
package player.events;

public abstract class Rating implements Bundleable {
    /** The bundle key of the rating type, as media3 writes it. */
    public static final String FIELD_RATING_TYPE = Integer.toString(0, Character.MAX_RADIX);
    public static final String KEY_TYPE = FIELD_RATING_TYPE;

    public final androidx.media3.common.Rating rating;

    protected Rating(androidx.media3.common.Rating rating) {
        this.rating = rating;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Rating && rating.equals(((Rating) other).rating);
    }

    @Override
    public int hashCode() {
        return rating.hashCode();
    }
}
