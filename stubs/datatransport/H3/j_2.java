/* Stand-in for Google datatransport: j_2, with only the members the project calls. */
package H3;

public class j_2 {
    public String a;
}
