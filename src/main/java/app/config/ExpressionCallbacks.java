/*
 * Callback contract in which only setItemSelected and getView need implementing:
 * notifyValueChanged forwards to notifyValue, notifyItemChanged passes the item's id to
 * setItemSelected, and the resolver defaults to the shared ExpressionResolver.INSTANCE.
 */
package app.config;

import android.view.View;

import androidx.annotation.NonNull;

import expressions.ExpressionResolver;
import items.ItemInfo;

public interface ExpressionCallbacks {
    void setItemSelected(long itemId, boolean flag);

    @NonNull
    View getView();

    default void notifyValueChanged(@NonNull String value, boolean flag) {
        notifyValue(value);
    }

    default void notifyValue(@NonNull String value) {
    }

    @NonNull
    default ExpressionResolver getExpressionResolver() {
        return ExpressionResolver.INSTANCE;
    }

    default void notifyItemChanged(@NonNull ItemInfo itemInfo, boolean flag) {
        setItemSelected(itemInfo.id, flag);
    }

    default void notifyMessage(@NonNull String message) {
    }
}
