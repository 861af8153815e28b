/* Stand-in for library pieces the project ships: IntSink, with only the members the project calls. */
package legacyrender;

public interface IntSink {
    void accept(int value);
}
