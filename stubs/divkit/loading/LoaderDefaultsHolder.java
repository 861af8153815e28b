/* Stand-in for DivKit's STUB holder of the image loader: the shared default instance. */
package loading;

public final class LoaderDefaultsHolder {
    public static final LoaderHolder instance = new LoaderHolder() {
    };

    private LoaderDefaultsHolder() {}
}
