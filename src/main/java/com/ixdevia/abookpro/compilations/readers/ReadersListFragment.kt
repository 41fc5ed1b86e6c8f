/*
 * Shows readers as a paged grid and, when one is tapped, opens a books list limited to that
 * reader. When the view is created it logs an analytics event, sets up the grid, retry footer and
 * pull-to-refresh, then starts two collectors bound to the view lifecycle. One feeds the view
 * model's paging data into the adapter, and the other swaps between the loading view and the list
 * based on the adapter's load state.
 */
package com.ixdevia.abookpro.compilations.readers

import app.analytics.AnalyticsManager
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.bookslist.view.rating.BooksRatingRefreshListener
import com.ixdevia.abookpro.common.strategies.BooksSourceStrategy
import com.ixdevia.abookpro.compilations.databinding.FragmentReadersBinding
import com.ixdevia.abookpro.core.navigation.navigateWithDirections
import com.ixdevia.abookpro.core.paging.loadingStateFlow
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.entities.Reader
import dagger.hilt.android.AndroidEntryPoint
import com.ixdevia.abookpro.overview.ToBooksListAction as ToBooksListDirections
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.paging.LinearLoadStateAdapter as LoadStateFooterAdapter
import adapter.ReadersAdapter as RemoteSource

@AndroidEntryPoint
class ReadersListFragment : Hilt_ReadersListFragment(0),
    RemoteSource.Listener {

    /**
     * Scoped to this fragment, so the readers flow outlives view recreation.
     */
    private val viewModel by viewModels<ReadersViewModel>()
    internal val binding by FragmentViewBindingProperty(this, FragmentReadersBinding::class.java)
    private val navigator by lazy { findNavController() }
    /**
     * Created once on first use and kept, with this fragment passed in as the adapter's Listener.
     */
    internal val readersAdapter by lazy { RemoteSource(this) }

    @Inject
    lateinit var analyticManager: AnalyticsManager

    /**
     * Called back by the adapter on a tap; the reader is wrapped in a ByReader strategy so the
     * target list loads only that reader's books.
     */
    override fun openBooksByReader(reader: Reader) {
        val directions = ToBooksListDirections(BooksSourceStrategy.ByReader(reader))
        navigator.navigateWithDirections(directions, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticManager.logEvent("READERS_OPENED")
        binding.run {
            // The column count is read from a resource integer, so it can vary by configuration.
            readersList.layoutManager =
                GridLayoutManager(requireContext(), resources.getInteger(R.integer.readers_list_columns))
            // The footer's retry reloads the page that failed, keeping the pages
            // already loaded.
            readersList.adapter =
                readersAdapter.withLoadStateFooter(LoadStateFooterAdapter { readersAdapter.retry() })
            refreshLayout.setOnRefreshListener(BooksRatingRefreshListener(1, this@ReadersListFragment))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts from scratch when it
            // returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels work on an older PagingData as soon as a newer one is
                // emitted.
                viewModel.readers.collectLatest { pagingData ->
                    // Spins until the fragment's view exists.
                    while (this@ReadersListFragment.view == null) {
                    }
                    readersAdapter.submitData(pagingData)
                }
            }
        }
        // The flow is built once, and each restart of the block below collects this same instance.
        val loadedFlow = readersAdapter.loadingStateFlow()
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                loadedFlow.collectLatest { isLoaded ->
                    // Spins until the fragment's view exists.
                    while (this@ReadersListFragment.view == null) {
                    }
                    // The two views are kept mutually exclusive: isLoaded false shows only the
                    // loading view, and true shows only the list.
                    binding.loadingView.isVisible = !isLoaded
                    binding.readersList.isVisible = isLoaded
                }
            }
        }
    }
}
