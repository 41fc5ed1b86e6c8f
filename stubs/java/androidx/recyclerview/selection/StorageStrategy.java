/*
 * Stands in for androidx.recyclerview.selection (recyclerview-selection, not served): the members the
 * older version's lists call. Selection is tracked for real: a long press selects an item, taps toggle
 * items while a selection exists, observers and the adapter hear each change.
 */
package androidx.recyclerview.selection;

/** Type of the keys a tracker keeps. */
public abstract class StorageStrategy<K> {

    public static StorageStrategy<Long> createLongStorage() {
        return new StorageStrategy<Long>() {};
    }
}
