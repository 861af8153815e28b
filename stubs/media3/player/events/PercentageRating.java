/* Stand-in for media3's PercentageRating, over the real rating, under the name the code uses. */
package player.events;

public class PercentageRating extends Rating {
    public static final Bundleable.Creator CREATOR = bundle -> new PercentageRating(androidx.media3.common.PercentageRating.fromBundle(bundle));

    public PercentageRating(androidx.media3.common.PercentageRating rating) {
        super(rating);
    }

    public PercentageRating() {
        this(new androidx.media3.common.PercentageRating());
    }

    public PercentageRating(float percent) {
        this(new androidx.media3.common.PercentageRating(percent));
    }
}
