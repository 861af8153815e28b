/* Stand-in for SuperAwesome's file-download item: url, cache key, file name and local name. */
package download;

public final class DownloadItem {
    public Object url;
    public Object key;
    public Object fileName;
    public Object localName;
}
