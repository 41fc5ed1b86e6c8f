/*
 * Base fragment for lists with multi-selection. It builds a selection tracker for a RecyclerView,
 * hands it to the paged adapter and registers an observer that drives the selection toolbar.
 * Subclasses supply the adapter and the removal dialog.
 */
package com.garvedex.abook.presentation.common

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.presentation.ToolbarListener
import com.garvedex.abook.presentation.bookmarks.common.TrackerBuilder
import com.garvedex.core.presentation.fragment.BaseFragment
import org.kodein.di.generic.instance

abstract class SelectableFragment<B : ViewDataBinding>() : BaseFragment<B>() {

    protected val toolbarListener by instance<ToolbarListener>()
    protected abstract val adapter: SelectablePagedAdapter<*>
    protected var tracker: SelectionTracker<Long>? = null

    /**
     * The tracker is assigned before the observer is created because the observer captures it. The
     * data-set refresh rebinds rows that were already shown so their holders receive the new
     * tracker.
     */
    protected fun initTracker(view: RecyclerView) {
        tracker = TrackerBuilder().build(view)
        tracker?.addObserver(createObserver())
        adapter.tracker = tracker
        adapter.notifyDataSetChanged()
    }

    abstract fun showRemoveDialog()

    private fun createObserver(): SearchTrackerObserver {
        // Weak reference so the observer does not keep the fragment alive
        val fragment by weak(this)
        return SearchTrackerObserver(tracker, toolbarListener) {
            fragment?.showRemoveDialog()
        }
    }

    /**
     * Clears the selection and hides the toolbar so neither outlives the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        tracker?.clearSelection()
        toolbarListener.hideSelectionToolbar()
    }
}
