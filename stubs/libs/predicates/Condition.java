/* Stand-in for an unidentified library piece the merged classes implement or name: a condition. */
package predicates;

public interface Condition {
    boolean test(Object value);
}
