/* Stand-in for media3's HeartRating, over the real rating, under the name the code uses. */
package player.events;

public class HeartRating extends Rating {
    public static final Bundleable.Creator CREATOR = bundle -> new HeartRating(androidx.media3.common.HeartRating.fromBundle(bundle));

    public HeartRating(androidx.media3.common.HeartRating rating) {
        super(rating);
    }
}
