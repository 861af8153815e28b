/* Stand-in for a DivKit configuration collaborator (hedged: DivConfiguration's sink), under the name the code uses. */
package output;

public interface Sink {
}
