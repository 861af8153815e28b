/* Stand-in for a DivKit configuration collaborator (hedged: DivConfiguration's image loader), under the name the code uses. */
package loading;

public interface LoaderHolder {
}
