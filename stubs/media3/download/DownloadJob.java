/* Stand-in for media3's DownloadManager task runner as the progress listener sees it: its task. */
package download;

public class DownloadJob {
    public Downloader.Task task;
}
