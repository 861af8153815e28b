/* Stand-in for an unidentified library piece the merged classes implement or name: an operation on a value. */
package ops;

public interface Operation {
    Object apply(Object value);
}
