/* Stand-in for SuperAwesome's SAUtils request helpers. */
package utils;

import java.util.Iterator;
import java.util.Random;

import org.json.JSONObject;

public final class RequestUtils {
    private static final Random random = new Random();

    /** "k=v&k2=v2" with the values URL-encoded; empty for a null object. */
    public static String queryString(JSONObject params) {
        if (params == null) return "";
        StringBuilder out = new StringBuilder();
        for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (out.length() > 0) out.append('&');
            out.append(key).append('=').append(java.net.URLEncoder.encode(String.valueOf(params.opt(key))));
        }
        return out.toString();
    }

    public static int randomNumber() {
        return 1_000_000 + random.nextInt(1_500_000_000);
    }
}
