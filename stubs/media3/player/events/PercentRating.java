/* Stand-in for media3's PercentageRating (its second name) under the name the code uses. */
package player.events;

public class PercentRating extends PercentageRating {
    /** The bundle key of the percentage, as media3 writes it. */
    public static final String KEY_VALUE = Integer.toString(1, Character.MAX_RADIX);

    public PercentRating() {
        super();
    }

    public PercentRating(float percent) {
        super(percent);
    }
}
