/* Stand-in for media3's Bundleable (gone from current media3), under the name the code uses. */
package player.events;

import android.os.Bundle;

public interface Bundleable {
    interface Creator {
        Bundleable fromBundle(Bundle bundle);
    }
}
