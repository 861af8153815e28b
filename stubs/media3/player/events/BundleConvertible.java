/* Stand-in for media3's Bundleable (its second name) under the name the code uses. */
package player.events;

import android.os.Bundle;

public interface BundleConvertible extends Bundleable {
    interface Creator extends Bundleable.Creator {
        @Override
        BundleConvertible fromBundle(Bundle bundle);
    }
}
