/* Stand-in for Google datatransport: f_2, with only the members the project calls. */
package E2;

public interface f_2 {
}
