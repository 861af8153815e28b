/* Stand-in for a DivKit configuration collaborator (hedged: DivConfiguration's state cache), under the name the code uses. */
package cache;

public interface Cache {
}
