/* Stand-in for a DivKit configuration collaborator (hedged: DivConfiguration's logger), under the name the code uses. */
package loading;

public interface Logger {
}
