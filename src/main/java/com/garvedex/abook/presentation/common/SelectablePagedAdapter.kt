/*
 * Base for PagingDataAdapter lists with selectable rows; it only holds a nullable selection
 * tracker that the owner assigns.
 */
package com.garvedex.abook.presentation.common

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class SelectablePagedAdapter<T: Any>(callback: DiffUtil.ItemCallback<T>) :
    PagingDataAdapter<T, RecyclerView.ViewHolder>(callback) {

    /**
     * Stays null until the owner builds a tracker.
     */
    var tracker: SelectionTracker<Long>? = null
}
