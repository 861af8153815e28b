/* Stand-in for media3's StarRating, over the real rating, under the name the code uses. */
package player.events;

public class StarRating extends Rating {
    public static final Bundleable.Creator CREATOR = bundle -> new StarRating(androidx.media3.common.StarRating.fromBundle(bundle));

    public StarRating(androidx.media3.common.StarRating rating) {
        super(rating);
    }
}
