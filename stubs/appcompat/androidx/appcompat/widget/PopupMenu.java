/* Stand-in for AppCompat's PopupMenu with its internals under their obfuscated names
   (b = menu builder, its f = items and addInternal; d = popup helper, its b() = showing, e = anchor, showPopup),
   shown through the platform PopupMenu. */
package androidx.appcompat.widget;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;

public class PopupMenu {
    public final Builder b = new Builder();
    public final Helper d;

    public PopupMenu(Context context, View anchor) {
        d = new Helper(context, anchor);
    }

    public static final class Item {
        public final int group;
        public final int id;
        public final int order;
        public final CharSequence title;
        public MenuItem.OnMenuItemClickListener p;

        Item(int group, int id, int order, CharSequence title) {
            this.group = group;
            this.id = id;
            this.order = order;
            this.title = title;
        }
    }

    public static final class Builder {
        public final ArrayList<Item> f = new ArrayList<>();

        public Item addInternal(int group, int id, int order, CharSequence title) {
            Item item = new Item(group, id, order, title);
            f.add(item);
            return item;
        }
    }

    public final class Helper {
        private final Context context;
        public View e;
        public android.widget.PopupMenu shown;

        Helper(Context context, View anchor) {
            this.context = context;
            this.e = anchor;
        }

        public boolean b() {
            return shown != null;
        }

        /**
         * This stub ignores the offsets, useOffsets and showTitle and shows a platform PopupMenu
         * at the anchor; AppCompat's popup helper places the popup by the offsets when useOffsets
         * is set.
         */
        public void showPopup(int x, int y, boolean useOffsets, boolean showTitle) {
            shown = new android.widget.PopupMenu(context, e);
            for (Item item : b.f) {
                shown.getMenu().add(item.group, item.id, item.order, item.title).setOnMenuItemClickListener(item.p);
            }
            shown.setOnDismissListener(menu -> shown = null);
            shown.show();
        }
    }
}
