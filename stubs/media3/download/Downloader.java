/* Stand-in for media3's DownloadManager, for its Task (private static upstream): progress, content length
   and the internal handler. */
package download;

import android.os.Handler;

public class Downloader {
    public static class Progress {
        public long bytesDownloaded;
        public float percentDownloaded;
    }

    public static class Task {
        public final Progress progress = new Progress();
        public long contentLength = -1;
        public Handler internalHandler;
    }
}
