/* Stand-in for ExoPlayer 2's Bundleable, under the name the code uses. */
package media;

import android.os.Bundle;

public interface BundleSerializable {
    interface Creator {
        BundleSerializable fromBundle(Bundle bundle);
    }
}
