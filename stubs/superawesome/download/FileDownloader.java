/* Stand-in for SuperAwesome's SAFileDownloader: downloads a media file into the activity's files
   directory on its executor; notifyResult hands the result to the waiting callback on the main looper. */
package download;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

import app.adresponse.ForwardingCallback;

public final class FileDownloader {
    public final Activity activity;
    public final ExecutorService executor;
    public final int limit;

    public FileDownloader(Activity activity, ExecutorService executor, int limit) {
        this.activity = activity;
        this.executor = executor;
        this.limit = limit;
    }

    /** The downloaded file's local name on success, no file on failure. */
    public static void notifyResult(ForwardingCallback callback, boolean success, String key, String localName) {
        new Handler(Looper.getMainLooper()).post(() -> callback.setClickUrl(success ? localName : null));
    }
}
