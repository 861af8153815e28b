/* Stand-in for an unidentified library piece the merged classes implement or name: the shared conditions. */
package predicates;

public final class Conditions {
    public static final Condition ALWAYS = value -> true;

    private Conditions() {}
}
