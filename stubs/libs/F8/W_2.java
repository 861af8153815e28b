/* Stand-in for library pieces the project ships: W_2, with only the members the project calls. */
package F8;

public class W_2 implements android.content.DialogInterface.OnClickListener {
    public W_2(Object command, int kind) {}

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {}
}
