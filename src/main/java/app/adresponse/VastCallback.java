/*
 * Completes a video ad once its VAST data is ready: records the SAVASTAd and its URL vastAd.d on
 * the ad's media, then obtains the media file at that URL. A copy already in the activity's files
 * directory is reused; otherwise a download is queued on the executor. Either way, a
 * ForwardingCallback built over the same ad, listener and response carries the result back to the
 * listener.
 */
package app.adresponse;

import android.app.Activity;

import concurrent.TaskRunnable;

import download.DownloadItem;
import download.FileDownloader;

import java.io.File;
import java.net.URI;
import java.net.URL;
import java.util.concurrent.ExecutorService;

import tv.superawesome.lib.samodelspace.saad.SAAd;
import tv.superawesome.lib.samodelspace.saad.SAMedia;
import tv.superawesome.lib.samodelspace.saad.SAResponse;
import tv.superawesome.lib.samodelspace.vastad.SAVASTAd;

import vast.VastListener;

public final class VastCallback implements VastListener {

  public final AdResponseListener listener;
  public final SAAd ad;
  public final ParserConfig config;
  public final SAResponse response;

  public VastCallback(
    ParserConfig parserConfig,
    SAAd ad,
    AdResponseListener adResponseListener,
    SAResponse response
  ) {
    this.config = parserConfig;
    this.ad = ad;
    this.listener = adResponseListener;
    this.response = response;
  }

  @Override
  public final void onVastLoaded(SAVASTAd vastAd) {
    ParserConfig parserConfig = this.config;
    parserConfig.getClass();

    SAAd currentAd = this.ad;

    final SAMedia media = currentAd.u.r.s;
    media.h = vastAd;
    final String url = vastAd.d;
    media.d = url;
    ExecutorService executor = parserConfig.executor;
    Activity activity = parserConfig.activity;
    int limit = parserConfig.limit;
    final FileDownloader downloader =
      new FileDownloader(activity, executor, limit);
    ForwardingCallback forwardingCallback =
      new ForwardingCallback(currentAd, this.listener, this.response);

    String fileName = null;

    // Without an activity no file can be stored, so the listener is notified at once with no URL
    // and media.g false.
    if (activity == null) {
      forwardingCallback.setClickUrl(null);
    } else {
      final DownloadItem item =
        new DownloadItem();
      // Fields start null, so a malformed URL leaves them null rather than half set.
      item.url = null;
      item.key = null;
      item.fileName = null;
      item.localName = null;

      try {
        item.url = new URL(url);
        try {
          String path = new URI(url).getPath();
          String lastSegment = path.split("/")[path.split("/").length - 1]; // Removing possible query.
          fileName = lastSegment;
        } catch (Exception unused) {}
        item.fileName = fileName;
        item.localName = fileName;
        // E.g. clip.mp4 gives the key sasdkkey__clip.mp4.
        item.key = "sasdkkey__" + fileName;
      } catch (Exception unused2) {}

      // reuse an already downloaded file if present
      try {
        File filesDir = activity.getFilesDir();
        // A null fileName makes the File constructor throw; that is swallowed, so the code goes on
        // to the download.
        if (new File(filesDir, (String) item.fileName).exists()) {
          FileDownloader.notifyResult(forwardingCallback, true, (String) item.key, (String) item.localName);
          return;
        }
      } catch (Exception unused3) {}

      TaskRunnable task = new TaskRunnable(downloader, item, forwardingCallback, 2);
      downloader.executor.execute(task);
    }
  }
}
