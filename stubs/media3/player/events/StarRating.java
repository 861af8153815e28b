/* Stand-in for media3's StarRating, with its bundle keys (private upstream): a rating out of a number of
   stars, or unrated. */
package player.events;

public final class StarRating extends Rating {
    public static final String FIELD_MAX_STARS = "1";
    public static final String FIELD_STAR_RATING = "2";

    public final int maxStars;
    public final float starRating;

    public StarRating(int maxStars) {
        this(maxStars, -1.0f, true);
    }

    public StarRating(int maxStars, float starRating) {
        this(maxStars, starRating, false);
        if (starRating < 0 || starRating > maxStars) throw new IllegalArgumentException("starRating is out of range [0, maxStars]");
    }

    private StarRating(int maxStars, float starRating, boolean unrated) {
        if (maxStars <= 0) throw new IllegalArgumentException("maxStars must be a positive integer");
        this.maxStars = maxStars;
        this.starRating = starRating;
    }

    public boolean isRated() {
        return starRating != -1.0f;
    }
}
