/*
 * Paging-2 counterpart built on PagedListAdapter, holding the tracker that
 * SelectableFragmentOld.initTracker assigns and later clears through.
 */
package com.garvedex.abook.presentation.common

import androidx.paging.PagedListAdapter
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

@Deprecated("Selectable adapter for paging 2")
abstract class SelectablePagedAdapterOld<T: Any>(callback: DiffUtil.ItemCallback<T>) :
    PagedListAdapter<T, RecyclerView.ViewHolder>(callback) {

    /**
     * Null until initTracker runs; rows must cope with that.
     */
    var tracker: SelectionTracker<Long>? = null
}
