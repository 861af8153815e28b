/* Stand-in for the SuperAwesome SDK: e9.c_2, its utilities: j a random number in a range, f the screen size. */
package e9;

import android.content.Context;
import android.util.DisplayMetrics;

import java.util.Random;

public class c_2 {
    private static final Random random = new Random();

    public static int j(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }

    public static Size f(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Size(metrics.widthPixels, metrics.heightPixels);
    }

    public static class Size {
        public final int a;
        public final int b;

        Size(int a, int b) {
            this.a = a;
            this.b = b;
        }
    }
}
