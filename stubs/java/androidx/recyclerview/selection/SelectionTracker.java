/*
 * Stands in for androidx.recyclerview.selection (recyclerview-selection, not served): the members the
 * older version's lists call. Selection is tracked for real: a long press selects an item, taps toggle
 * items while a selection exists, observers and the adapter hear each change.
 */
package androidx.recyclerview.selection;

import android.view.GestureDetector;
import android.view.MotionEvent;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

/** Keeps which items of a RecyclerView are selected. */
public abstract class SelectionTracker<K> {

    public abstract void addObserver(SelectionObserver<K> observer);

    public abstract boolean hasSelection();

    public abstract Selection<K> getSelection();

    public abstract boolean isSelected(K key);

    public abstract boolean select(K key);

    public abstract boolean deselect(K key);

    public abstract boolean clearSelection();

    /** Hears selection changes. */
    public abstract static class SelectionObserver<K> {
        public void onItemStateChanged(@NonNull K key, boolean selected) {}

        public void onSelectionChanged() {}

        public void onSelectionCleared() {}
    }

    /** Says which keys may change state. */
    public abstract static class SelectionPredicate<K> {
        public abstract boolean canSetStateForKey(@NonNull K key, boolean nextState);

        public abstract boolean canSelectMultiple();
    }

    public static final class Builder<K> {
        private final RecyclerView recyclerView;
        private final ItemKeyProvider<K> keyProvider;
        private final ItemDetailsLookup<K> detailsLookup;
        private SelectionPredicate<K> predicate = SelectionPredicates.createSelectAnything();

        /**
         * selectionId and storage are ignored in this stub, so the selection is never saved or
         * restored with instance state, unlike the library, whose tracker uses the id and the
         * storage strategy in onSaveInstanceState and onRestoreInstanceState.
         */
        public Builder(@NonNull String selectionId, @NonNull RecyclerView recyclerView,
                       @NonNull ItemKeyProvider<K> keyProvider, @NonNull ItemDetailsLookup<K> detailsLookup,
                       @NonNull StorageStrategy<K> storage) {
            this.recyclerView = recyclerView;
            this.keyProvider = keyProvider;
            this.detailsLookup = detailsLookup;
        }

        public Builder<K> withSelectionPredicate(@NonNull SelectionPredicate<K> predicate) {
            this.predicate = predicate;
            return this;
        }

        public SelectionTracker<K> build() {
            return new DefaultTracker<>(recyclerView, keyProvider, detailsLookup, predicate);
        }
    }

    /** Long press selects the item under the finger; while a selection exists a tap toggles it. */
    static final class DefaultTracker<K> extends SelectionTracker<K> {
        private final Selection<K> selection = new Selection<>();
        private final List<SelectionObserver<K>> observers = new ArrayList<>();
        private final RecyclerView recyclerView;
        private final ItemKeyProvider<K> keyProvider;
        private final SelectionPredicate<K> predicate;

        DefaultTracker(RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
                       ItemDetailsLookup<K> detailsLookup, SelectionPredicate<K> predicate) {
            this.recyclerView = recyclerView;
            this.keyProvider = keyProvider;
            this.predicate = predicate;
            GestureDetector gestures = new GestureDetector(recyclerView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public void onLongPress(MotionEvent e) {
                        K key = keyAt(detailsLookup, e);
                        if (key != null) select(key);
                    }

                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        if (!hasSelection()) return false;
                        K key = keyAt(detailsLookup, e);
                        if (key == null) return false;
                        if (isSelected(key)) deselect(key); else select(key);
                        return true;
                    }
                });
            recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                    return gestures.onTouchEvent(e) && hasSelection();
                }
            });
        }

        private K keyAt(ItemDetailsLookup<K> lookup, MotionEvent e) {
            ItemDetailsLookup.ItemDetails<K> details = lookup.getItemDetails(e);
            return details == null ? null : details.getSelectionKey();
        }

        @Override
        public void addObserver(SelectionObserver<K> observer) {
            observers.add(observer);
        }

        @Override
        public boolean hasSelection() {
            return !selection.isEmpty();
        }

        @Override
        public Selection<K> getSelection() {
            return selection;
        }

        @Override
        public boolean isSelected(K key) {
            return selection.contains(key);
        }

        @Override
        public boolean select(K key) {
            if (selection.contains(key) || !predicate.canSetStateForKey(key, true)) return false;
            if (!predicate.canSelectMultiple()) clearSelection();
            selection.keys.add(key);
            changed(key, true);
            return true;
        }

        @Override
        public boolean deselect(K key) {
            if (!selection.contains(key) || !predicate.canSetStateForKey(key, false)) return false;
            selection.keys.remove(key);
            changed(key, false);
            return true;
        }

        @Override
        public boolean clearSelection() {
            if (selection.isEmpty()) return false;
            for (K key : new ArrayList<>(selection.keys)) {
                selection.keys.remove(key);
                changed(key, false);
            }
            for (SelectionObserver<K> o : observers) o.onSelectionCleared();
            return true;
        }

        private void changed(K key, boolean selected) {
            int position = keyProvider.getPosition(key);
            RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
            if (adapter != null && position != RecyclerView.NO_POSITION) adapter.notifyItemChanged(position);
            for (SelectionObserver<K> o : observers) {
                o.onItemStateChanged(key, selected);
                o.onSelectionChanged();
            }
        }
    }
}
