/* Stand-in for a DivKit configuration collaborator (hedged: DivConfiguration's factory), under the name the code uses. */
package app.config;

public interface Factory {
}
