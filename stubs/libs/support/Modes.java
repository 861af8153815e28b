/* Stand-in for library pieces the project ships: Modes, with only the members the project calls. */
package support;

public final class Modes {
    public static boolean same(int mode, int other) {
        return mode == other;
    }
}
