/* Stand-in for media3's Bundleable, under its second name in the code. */
package player.events;

import android.os.Bundle;

public interface BundleSerializable extends Bundleable {
    interface Creator extends Bundleable.Creator {
        @Override
        BundleSerializable fromBundle(Bundle bundle);
    }
}
