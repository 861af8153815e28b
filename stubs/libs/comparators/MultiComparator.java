/* Stand-in for library pieces the project ships: MultiComparator, with only the members the project calls. */
package comparators;

public class MultiComparator implements java.util.Comparator<android.graphics.Rect> {
    public MultiComparator(int kind) {}

    @Override
    public int compare(android.graphics.Rect a, android.graphics.Rect b) {
        return a.top != b.top ? Integer.compare(a.top, b.top) : Integer.compare(a.left, b.left);
    }
}
