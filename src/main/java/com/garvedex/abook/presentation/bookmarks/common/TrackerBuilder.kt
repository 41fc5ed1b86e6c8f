/*
 * Creates a SelectionTracker with Long keys for a RecyclerView, where any item can be selected and
 * keys are saved with the long storage strategy. Keys come from an inner provider that listens for
 * child attach and detach events. It keeps two maps between binding adapter positions and
 * selection keys, filled only from view holders that implement Selectable. Lookups therefore
 * succeed only for items whose views are attached, which matches the cached key scope.
 */
package com.garvedex.abook.presentation.bookmarks.common

import android.view.View

import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.RecyclerView

import com.garvedex.abook.presentation.common.Selectable

class TrackerBuilder {

    /**
     * A null RecyclerView yields a null tracker, so callers must handle a missing tracker.
     */
    fun build(recyclerView: RecyclerView?): SelectionTracker<Long>? {
        if (recyclerView == null) return null
        val tracker = SelectionTracker.Builder(
            "bookmarksSelection",
            recyclerView, TrackerItemKeyProvider(recyclerView), DetailsLookup(recyclerView),
            StorageStrategy.createLongStorage()
        )
            .withSelectionPredicate(SelectionPredicates.createSelectAnything())
            .build()
        return tracker
    }

    /**
     * The maps start empty and fill only as children attach after construction, so views already
     * attached when the provider is created have no key until they attach again.
     */
    inner class TrackerItemKeyProvider(private val recyclerView: RecyclerView?) :
        ItemKeyProvider<Long>(SCOPE_CACHED) {
        // Key/position mappings of the currently attached selectable items
        private val mPositionToKey: LinkedHashMap<Int, Long> = LinkedHashMap()
        private val mKeyToPosition: LinkedHashMap<Long, Int> = LinkedHashMap()

        init {
            recyclerView?.addOnChildAttachStateChangeListener(object :
                RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(view: View) {
                    onAttached(view)
                }

                override fun onChildViewDetachedFromWindow(view: View) {
                    onDetached(view)
                }
            })
        }

        override fun getKey(position: Int): Long? {
            return mPositionToKey[position]
        }

        /**
         * -1 is the same value as RecyclerView.NO_POSITION, which the library reads as an unknown
         * key.
         */
        override fun getPosition(key: Long): Int {
            return mKeyToPosition[key] ?: -1
        }

        /**
         * Both directions are recorded only when the holder has a bound position and a Long key;
         * for example, a holder at position 3 with key 42 stores 3 to 42 and 42 to 3.
         */
        fun onAttached(view: View) {
            val viewHolder = recyclerView?.findContainingViewHolder(view) ?: return
            if (viewHolder !is Selectable<*>) return
            val position = viewHolder.bindingAdapterPosition
            val key = viewHolder.getItemDetails().selectionKey
            if (position != RecyclerView.NO_POSITION && key != null) {
                mPositionToKey[position] = key as? Long ?: return
                mKeyToPosition[key as? Long ?: return] = position
            }
        }

        fun onDetached(view: View) {
            val viewHolder = recyclerView?.findContainingViewHolder(view) ?: return
            if (viewHolder !is Selectable<*>) return
            val position = viewHolder.bindingAdapterPosition
            val key = viewHolder.getItemDetails().selectionKey as? Long ?: return
            if (position != RecyclerView.NO_POSITION) {
                mPositionToKey.remove(position)
                mKeyToPosition.remove(key)
            } else {
                // With no usable position, the stored position is found through the key, and that
                // position's entry is removed only if it still points to this key, so a position
                // now held by another item keeps its mapping.
                mKeyToPosition.remove(key)?.let { stored ->
                    if (mPositionToKey[stored] == key) mPositionToKey.remove(stored)
                }
            }
        }
    }
}
