/* Stand-in for media3's PercentageRating, over the real rating, under the name the code uses; its creator is the
   in-tree one (app.core.TaskAdapter reads a percentage rating). */
package player.events;

public class PercentageRating extends Rating {
    public static final Bundleable.Creator CREATOR = new app.core.TaskAdapter(0);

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
