/* Stand-in for the default wrapper configuration a merged provider lambda hands out (WrapperConfig). */
package app.wrapper;

public final class Wrapper implements WrapperConfig {
    public static final Wrapper DEFAULT = new Wrapper();
}
