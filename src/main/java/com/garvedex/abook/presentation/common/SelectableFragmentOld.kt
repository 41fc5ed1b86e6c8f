/*
 * Base for paging-2 list fragments with selectable rows: the subclass supplies the adapter and
 * calls initTracker with its RecyclerView, so the adapter and a SearchTrackerObserver share one
 * tracker, and the observer can ask for showRemoveDialog.
 */
package com.garvedex.abook.presentation.common

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView

import com.garvedex.abook.presentation.ToolbarListener
import com.garvedex.abook.presentation.bookmarks.common.TrackerBuilderOld
import com.garvedex.core.presentation.fragment.BaseFragment

import org.kodein.di.generic.instance

@Deprecated("for paging 2")
abstract class SelectableFragmentOld<B : ViewDataBinding> : BaseFragment<B>(){

    protected var tracker: SelectionTracker<Long>? = null
    protected val toolbarListener: ToolbarListener by instance()
    protected abstract val adapter: SelectablePagedAdapterOld<*>


    protected fun initTracker(view: RecyclerView) {
        // The !! throws if the builder returns null, so the view and adapter must be ready before
        // this call.
        tracker = TrackerBuilderOld().build(view, adapter)!!
        adapter.tracker = tracker?.apply { addObserver(createObserver()) }
        // Rebinds rows already on screen so they read the newly set tracker.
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

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the selection before hiding the toolbar, so no selection outlives the view.
        tracker?.clearSelection()
        toolbarListener.hideSelectionToolbar()
    }

}
