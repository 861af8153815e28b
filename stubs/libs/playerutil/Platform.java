/* Stand-in for library pieces the project ships: Platform, with only the members the project calls. */
package playerutil;

public final class Platform {
    public static final int sdkInt = android.os.Build.VERSION.SDK_INT;
}
