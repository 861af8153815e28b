/*
 * Helper for the compiled-form Compose calls: the layout node setters and measure policies
 * that Compose's inline Layout, Row, Column and Box use. They are published for those inline
 * functions but internal to Kotlin, so the names in s0 and y reach them from Java.
 */
package composeinternals;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class Internals {
    private Internals() {}

    @SuppressWarnings("unchecked")
    public static Function0<Object> nodeConstructor() {
        return (Function0<Object>) (Function0<?>) ComposeUiNode.Companion.getConstructor();
    }

    @SuppressWarnings("unchecked")
    public static Function2<Object, Object, Unit> setMeasurePolicy() {
        return (Function2<Object, Object, Unit>) (Function2<?, ?, ?>) ComposeUiNode.Companion.getSetMeasurePolicy();
    }

    @SuppressWarnings("unchecked")
    public static Function2<Object, Object, Unit> setResolvedCompositionLocals() {
        return (Function2<Object, Object, Unit>) (Function2<?, ?, ?>) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    }

    @SuppressWarnings("unchecked")
    public static Function2<Object, Object, Unit> setCompositeKeyHash() {
        return (Function2<Object, Object, Unit>) (Function2<?, ?, ?>) ComposeUiNode.Companion.getSetCompositeKeyHash();
    }

    @SuppressWarnings("unchecked")
    public static Function2<Object, Object, Unit> setModifier() {
        return (Function2<Object, Object, Unit>) (Function2<?, ?, ?>) ComposeUiNode.Companion.getSetModifier();
    }

    public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    public static MeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /**
     * Fill is fixed at true here, but Compose's ColumnScope.weight also accepts false, which lets
     * the child take less than its share.
     */
    public static Modifier columnWeight(Modifier modifier, float weight) {
        return ColumnScopeInstance.INSTANCE.weight(modifier, weight, true);
    }

    /**
     * Fill is also fixed at true here, but RowScope.weight accepts false as well.
     */
    public static Modifier rowWeight(Modifier modifier, float weight) {
        return RowScopeInstance.INSTANCE.weight(modifier, weight, true);
    }

    public static int updateChangedFlags(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static void invalidApplier() {
        androidx.compose.runtime.ComposablesKt.invalidApplier();
    }

    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static ComposableLambda rememberComposableLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 48);
    }
}
