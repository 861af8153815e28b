/* Stand-in for Google datatransport: h_2, with only the members the project calls. */
package H3;

public class h_2 {
}
