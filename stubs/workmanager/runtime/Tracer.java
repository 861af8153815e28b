/* Stand-in for androidx.work.Tracer, with the member the code calls. */
package runtime;

public interface Tracer {
    void beginSection(String label);
}
