/* Stand-in for Kotlin's mapOf(pair), under the name the code uses. */
package collections;

import java.util.Collections;
import java.util.Map;

import common.PriceInfo;

public final class Maps {
    public static <K, V> Map<K, V> mapOf(PriceInfo<K, V> pair) {
        return Collections.singletonMap(pair.first, pair.second);
    }
}
