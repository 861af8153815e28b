/* Stand-in for an unidentified library piece the merged classes implement or name: a filter. */
package rules;

public interface Filter {
    boolean accept(Object value);
}
