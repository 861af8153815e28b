/* Stand-in for media3's ThumbRating, over the real rating, under the name the code uses. */
package player.events;

public class ThumbRating extends Rating {
    public static final Bundleable.Creator CREATOR = bundle -> new ThumbRating(androidx.media3.common.ThumbRating.fromBundle(bundle));

    public ThumbRating(androidx.media3.common.ThumbRating rating) {
        super(rating);
    }
}
