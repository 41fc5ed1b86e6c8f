/*
 * Stands in for androidx.recyclerview.selection (recyclerview-selection, not served): the members the
 * older version's lists call. Selection is tracked for real: a long press selects an item, taps toggle
 * items while a selection exists, observers and the adapter hear each change.
 */
package androidx.recyclerview.selection;

/** Ready-made rules of what may be selected. */
public final class SelectionPredicates {
    private SelectionPredicates() {}

    /** Any item may be selected, any number of them. */
    public static <K> SelectionTracker.SelectionPredicate<K> createSelectAnything() {
        return new SelectionTracker.SelectionPredicate<K>() {
            @Override
            public boolean canSetStateForKey(K key, boolean nextState) {
                return true;
            }

            @Override
            public boolean canSelectMultiple() {
                return true;
            }
        };
    }
}
