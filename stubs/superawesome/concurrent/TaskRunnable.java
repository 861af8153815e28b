/* Stand-in for SuperAwesome's merged download runnable (kind 2): copies the item's URL into the
   downloader's files directory under the item's file name, then notifies the callback. */
package concurrent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.adresponse.ForwardingCallback;
import download.DownloadItem;
import download.FileDownloader;

public final class TaskRunnable implements Runnable {
    public final FileDownloader downloader;
    public final DownloadItem item;
    public final ForwardingCallback callback;

    public TaskRunnable(FileDownloader downloader, DownloadItem item, ForwardingCallback callback, int kind) {
        this.downloader = downloader;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public void run() {
        boolean success = false;
        File file = null;
        try {
            file = new File(downloader.activity.getFilesDir(), (String) item.fileName);
            HttpURLConnection connection = (HttpURLConnection) ((URL) item.url).openConnection();
            connection.setConnectTimeout(downloader.limit);
            connection.setReadTimeout(downloader.limit);
            if (connection.getResponseCode() < 400) {
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    in.transferTo(out);
                }
                success = true;
            }
            connection.disconnect();
        } catch (Exception e) {
            if (file != null) file.delete();
        }
        FileDownloader.notifyResult(callback, success, (String) item.key, (String) item.localName);
    }
}
