/* Stand-in for the SuperAwesome SDK: c9.b_2, its ad session: the request's parameters (d the
   close-button option, n position, q skip, m playback, o start delay, p instl, r options, s x t
   size) and a(listener), which loads the listener's placement through SALoader (the in-tree
   response parser, from the ad server at `cas.server.url`/superawesome) and hands the answer to
   the listener on the main thread. */
package c9;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.adresponse.ParserConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import settings.AdConfiguration;
import tv.superawesome.lib.samodelspace.saad.SAResponse;

public class b_2 {
    public interface Listener {
        /** The placement to load. */
        int b();

        void a(b_2 loader, SAResponse response);
    }

    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public final Context context;
    public Object d;
    public Object configuration = AdConfiguration.PRODUCTION;
    public int n, q, m, o, p, s, t;
    public b9.a_2 r;

    public b_2(Context context) {
        this.context = context;
    }

    public void b(Object configuration) {
        if (configuration instanceof AdConfiguration) this.configuration = configuration;
    }

    public void a(Object listener) {
        Listener target = (Listener) listener;
        JSONObject params = new JSONObject();
        try {
            params.put("test", r != null && Boolean.TRUE.equals(r.values[0]))
                    .put("pos", n).put("skip", q).put("playbackmethod", m).put("startdelay", o)
                    .put("instl", p).put("w", s).put("h", t);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        String server = System.getProperty("cas.server.url", "http://127.0.0.1:18080") + "/superawesome";
        Handler main = new Handler(Looper.getMainLooper());
        new ParserConfig(context instanceof Activity ? (Activity) context : null, executor, 4000, server)
                .loadAd(target.b(), (AdConfiguration) configuration, params, new HashMap<>(),
                        response -> main.post(() -> target.a(this, response)));
    }
}
