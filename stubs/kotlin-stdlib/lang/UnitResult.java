/* Stand-in for kotlin.Unit under the name the code uses. */
package lang;

public final class UnitResult {
    public static final UnitResult INSTANCE = new UnitResult();

    private UnitResult() {}
}
