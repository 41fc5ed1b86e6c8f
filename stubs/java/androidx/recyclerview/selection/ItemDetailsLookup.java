/*
 * Stands in for androidx.recyclerview.selection (recyclerview-selection, not served): the members the
 * older version's lists call. Selection is tracked for real: a long press selects an item, taps toggle
 * items while a selection exists, observers and the adapter hear each change.
 */
package androidx.recyclerview.selection;

import android.view.MotionEvent;
import androidx.annotation.Nullable;

/** Finds the item under a touch. */
public abstract class ItemDetailsLookup<K> {

    @Nullable
    public abstract ItemDetails<K> getItemDetails(MotionEvent e);

    /** Position and selection key of one item. */
    public abstract static class ItemDetails<K> {
        public abstract int getPosition();

        @Nullable
        public abstract K getSelectionKey();
    }
}
