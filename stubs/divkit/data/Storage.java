/* Stand-in for a DivKit configuration collaborator (hedged: DivConfiguration's storage), under the name the code uses. */
package data;

public interface Storage {
}
