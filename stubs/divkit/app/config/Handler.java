/* Stand-in for a DivKit configuration collaborator (hedged: DivConfiguration's action handler), under the name the code uses. */
package app.config;

public interface Handler {
}
