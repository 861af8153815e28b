/* Stand-in for library pieces the project ships: NoArgFunction, with only the members the project calls. */
package J7;

public interface NoArgFunction {
}
