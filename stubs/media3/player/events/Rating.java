/* Stand-in for media3's Rating, with its bundle key for the rating type (private upstream). */
package player.events;

public abstract class Rating implements Bundleable {
    public static final String FIELD_RATING_TYPE = "0";
}
