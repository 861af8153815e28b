/*
 * Stateless class with no members; NullObjectHolder keeps a shared instance of it.
 */
package app.config;

public final class NullObject implements NullObjectHolder {
}
