/*
 * Shows the user's bookmarks in a paged grid and lets them play one or delete several at once. The
 * view model's bookmarks flow feeds adapterDelegate through submitData, and the adapter's own
 * load-state flow decides whether the loading view, the list or the empty view is visible. One
 * selection tracker, built over the list in onViewCreated, is shared by the adapter and a
 * SelectionObserver, which calls back into onDelete and onCancel. Confirming a delete removes the
 * selected keys through the view model, then calls onCancel to clear the selection and reset the
 * toolbar.
 */
package com.ixdevia.abookpro.favorite.bookmarks

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.util2.SelectionTracker
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.analytics.AnalyticsManager
import bookmarkadapter.BookmarkViewHolder
import com.google.android.gms.internal.ads.LoadStateChecks
import androidx.navigation.fragment.NavHostFragment
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.bookinfo.common.BookPlayer
import com.ixdevia.abookpro.common.ad.AdsManager
import com.ixdevia.abookpro.core.dialogs.AppDialogs
import com.ixdevia.abookpro.core.dialogs.ClickActions
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.Bookmark
import com.ixdevia.abookpro.favorite.databinding.FragmentBookmarksBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.paging.LinearLoadStateAdapter as RetryFooterAdapter
import app.selection.SelectionObserver
import app.selection.SelectionTrackerBuilder
import toolbar.ToolbarListener

@AndroidEntryPoint
class BookmarksFragment : Hilt_BookmarksFragment(R.layout.fragment_bookmarks), BookmarkViewHolder.Listener,
    SelectionObserver.ToolbarCallback {

    private val binding by FragmentViewBindingProperty(this, FragmentBookmarksBinding::class.java)

    @Inject
    lateinit var playBookController: BookPlayer

    @Inject
    lateinit var analyticManager: AnalyticsManager

    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var toolbarListener: ToolbarListener

    private val viewModel: BookmarksViewModel by viewModels()

    private val navigator by lazy { NavHostFragment.findNavController(this) }

    /**
     * Created once per fragment instance with this as listener, so item clicks arrive in
     * onBookmarkClick; it is both the paging adapter and the source of load states.
     */
    private val adapterDelegate by lazy { BookmarkViewHolder(this) }

    /**
     * Null until onViewCreated builds it; onDelete and onCancel reach it only through safe calls,
     * so before that they only reset the toolbar or show the dialog.
     */
    private var selectionTracker: SelectionTracker<Long>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticManager.logEvent("BOOKMARKS_OPENED")
        // Collection starts each time the view lifecycle reaches STARTED and stops on STOPPED;
        // collectLatest drops work on an older PagingData once a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.bookmarks.collectLatest {
                    // Waits until the fragment view exists
                    while (this@BookmarksFragment.view == null) {
                    }
                    adapterDelegate.submitData(it)
                }
            }
        }
        val loadStateFlow = adapterDelegate.loadStateFlow

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                loadStateFlow
                    .collectLatest { loadState: CombinedLoadStates ->
                        while (this@BookmarksFragment.view == null) {
                        }
                        // Non-refreshing states wait one second before touching the views, and
                        // collectLatest cancels that wait if another state arrives, so a refresh
                        // that restarts within the second never hides the loading view; refreshing
                        // states apply at once.
                        if (!LoadStateChecks.isRefreshing(loadState)) {
                            delay(1000)
                        }

                        binding.loadingView.visibility =
                            if (LoadStateChecks.isRefreshing(loadState)) VISIBLE else GONE

                        // Holds the refresh LoadState whatever it is; below only its Error case
                        // matters.
                        val error = loadState.refresh

                        // On a refresh error both the list and the empty view are hidden, leaving
                        // only the loading view's own rule in effect.
                        binding.bookmarksList.visibility =
                            if (error !is LoadState.Error && LoadStateChecks.hasItems(adapterDelegate)) {
                                VISIBLE
                            } else {
                                GONE
                            }

                        binding.emptyView.root.visibility =
                            if (error !is LoadState.Error && LoadStateChecks.isEmpty(adapterDelegate)) {
                                VISIBLE
                            } else {
                                GONE
                            }
                    }
            }
        }


        with(binding.bookmarksList) {
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            // Read from resources, so the column count can differ per resource configuration.
            val columns = resources.getInteger(R.integer.favourites_list_columns)
            layoutManager = GridLayoutManager(requireContext(), columns)
            // The footer's retry action re-attempts the failed load on the same adapter.
            adapter = adapterDelegate.withLoadStateFooter(RetryFooterAdapter {
                adapterDelegate.retry()
            })
        }

        // Keys are Long values; the selected keys are what onDelete passes to deleteBookmarks.
        selectionTracker = SelectionTrackerBuilder(
            "bookmarkTracker",
            Long::class
        ).build(binding.bookmarksList)
        // The observer receives this as its ToolbarCallback, which is how toolbar actions reach
        // onDelete and onCancel.
        adapterDelegate.selectionTracker = selectionTracker?.also {
            it.addObserver(
                SelectionObserver(
                    requireContext(),
                    it,
                    toolbarListener,
                    this
                )
            )
        }
    }

    override fun onBookmarkClick(bookmark: Bookmark) {
        adsManager.executeWithAd {
            // The Book is built from the bookmark's bookId alone, with the bookmark passed
            // alongside it.
            playBookController.playBook(Book(bookmark.bookId), bookmark)
        }
    }

    override fun onDelete() {
        // Only the positive button has an action; cancelling just closes the dialog and keeps the
        // selection.
        AppDialogs.showClickDialog(
            parentFragmentManager,
            context,
            null,
            getString(R.string.delete_bookmarks_message),
            ClickActions(
                onPositiveClickText = getString(R.string.delete),
                onPositiveClickAction = {
                    selectionTracker?.selection?.let {
                        viewModel.deleteBookmarks(it.toList())
                        onCancel()
                    }
                },
                onNegativeClickText = getString(R.string.cancel)
            )
        )
    }

    /**
     * Also runs after a confirmed delete, so the selection and toolbar are reset both when the
     * user cancels and when deleting finishes.
     */
    override fun onCancel() {
        selectionTracker?.clearSelection()
        toolbarListener.resetSelectableToolbar()
    }
}
