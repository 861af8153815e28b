/* Stand-in for a DivKit configuration collaborator (hedged: DivConfiguration's deprecated variable controller), under the name the code uses. */
package store;

public interface LegacyStore {
}
