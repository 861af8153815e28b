/* Stand-in for DivKit's DivStatePath under the name the code uses; id is its top-level state id. */
package items;

public final class ItemInfo {
    public final long id;

    public ItemInfo(long id) {
        this.id = id;
    }
}
