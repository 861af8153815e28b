/* Stand-in for SuperAwesome's SALoader, which the response parser reads its context, executor
   and timeout from: loadAd asks the ad server (at baseUrl) for a placement's ad and parses the answer. */
package app.adresponse;

import android.app.Activity;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;

import net.jalvovia.HttpRequester;

import org.json.JSONObject;

import settings.AdConfiguration;

public class ParserConfig {
    public final Activity activity;
    public final ExecutorService executor;
    public final int limit;
    public final String baseUrl;

    public ParserConfig(Activity activity, ExecutorService executor, int limit, String baseUrl) {
        this.activity = activity;
        this.executor = executor;
        this.limit = limit;
        this.baseUrl = baseUrl;
    }

    public void loadAd(int placementId, AdConfiguration configuration, JSONObject params, HashMap customParams, AdResponseListener listener) {
        String endpoint = baseUrl + "/ad/" + placementId;
        new HttpRequester(executor, limit).fetch(endpoint, params, new JSONObject(),
                new AdResponseParser(this, endpoint, params, placementId, configuration, customParams, listener));
    }
}
