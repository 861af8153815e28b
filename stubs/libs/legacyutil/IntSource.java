/* Stand-in for library pieces the project ships: IntSource, with only the members the project calls. */
package legacyutil;

public interface IntSource {
    int current();
}
