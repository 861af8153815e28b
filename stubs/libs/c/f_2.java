/* Stand-in for library pieces the project ships: f_2, with only the members the project calls. */
package c;

public class f_2 {
    public static void c(f_2 task) {}
}
