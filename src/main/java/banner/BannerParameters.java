package banner;

import com.velvovik.adapters.exchange.AdSize;

import java.util.List;

/** The banner sizes an exchange unit asks for, in order of preference. */
public class BannerParameters {
    /**
     * Order matters: earlier sizes are preferred.
     */
    public List<AdSize> adSizes;
}
