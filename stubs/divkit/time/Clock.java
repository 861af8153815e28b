/* Stand-in for a DivKit configuration collaborator (hedged: DivConfiguration's clock), under the name the code uses. */
package time;

public interface Clock {
}
