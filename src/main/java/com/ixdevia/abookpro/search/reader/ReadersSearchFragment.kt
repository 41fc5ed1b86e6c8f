/*
 * Shows a paged list of readers that match a search query, starting from the query passed as a
 * navigation argument, and opens a book list when a reader is tapped. Each query edit shows the
 * shimmer, hides the list, waits one second, then gives the trimmed query to the view model and
 * refreshes the adapter. Two collectors, active only while the view is started, feed paging data
 * into the adapter and turn its load states into shimmer, list and empty-view visibility. The
 * toolbar and bottom bar stay hidden while this screen is resumed.
 */
package com.ixdevia.abookpro.search.reader

import adapter.ReadersAdapter
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import bottomnav.BottomNavListener
import com.google.android.gms.internal.ads.LoadStateChecks
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.common.strategies.BooksSourceStrategy
import com.ixdevia.abookpro.core.navigation.navigateWithDirections
import com.ixdevia.abookpro.core.view.hide
import com.ixdevia.abookpro.core.view.show
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.core.viewmodel.assistedViewModel
import com.ixdevia.abookpro.entities.Reader
import com.ixdevia.abookpro.search.databinding.FragmentReadersSearchBinding
import dagger.hilt.android.AndroidEntryPoint
import shimmer.setShimmerVisible as setShimmerVisibility
import shimmer.shimmerObserver
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.paging.LinearLoadStateAdapter as LoadStateFooterAdapter
import toolbar.ToolbarListener

@AndroidEntryPoint
class ReadersSearchFragment :
  Hilt_ReadersSearchFragment(R.layout.fragment_readers_search),
  ReadersAdapter.Listener {
  private val binding by FragmentViewBindingProperty(this, FragmentReadersSearchBinding::class.java)
  private val args: ReadersSearchFragmentArgs by navArgs()

  @Inject internal lateinit var factory: ReadersSearchViewModel.ReadersSearchViewModelFactory
  /**
   * The factory builds the view model with the query from the navigation arguments, so the first
   * search uses the query this screen was opened with.
   */
  private val viewModel: ReadersSearchViewModel by assistedViewModel {
    factory.create(args.query)
  }

  internal val navigator by lazy { findNavController() }

  private val readersAdapter by lazy { ReadersAdapter(this) }

  @Inject lateinit var toolbarListener: ToolbarListener
  @Inject lateinit var bottomNavListener: BottomNavListener

  override fun openBooksByReader(reader: Reader) {
    // The tapped reader is wrapped in a ByReader strategy, so the books list screen loads only
    // that reader's books.
    val readerStrategy = BooksSourceStrategy.ByReader(reader)
    navigator.navigateWithDirections(ToBooksListAction(readerStrategy), null)
  }

  /**
   * Brings back the bars that onResume hid, so other screens show them again once this one is no
   * longer in front.
   */
  override fun onPause() {
    super.onPause()
    toolbarListener.showToolbar()
    bottomNavListener.showBottomBar()
  }

  override fun onResume() {
    super.onResume()
    toolbarListener.hideToolbar()
    bottomNavListener.hideBottomBar()
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    with(binding) {
      searchView.query = args.query
      readersList.layoutManager = LinearLayoutManager(requireContext())
      // The footer shows the load state at the end of the list, and its retry callback asks the
      // adapter to retry the failed load.
      readersList.adapter = readersAdapter.withLoadStateFooter(LoadStateFooterAdapter { readersAdapter.retry() })
      viewLifecycleOwner.lifecycle.addObserver(shimmer.root.shimmerObserver())
      searchView.setOnQueryChangeListener { query ->
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
          binding.shimmer.root.show()
          binding.readersList.hide()
          // Waits one second before the trimmed query goes to the view model, and refresh() then
          // reloads the list from its first page.
          delay(1000L)
          viewModel.query = query.trim()
          readersAdapter.refresh()
        }
      }
      toolbar.setNavigationOnClickListener { navigator.navigateUp() }
    }

    val readers = viewModel.readers
    viewLifecycleOwner.lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        // collectLatest drops work on an older PagingData as soon as a newer one is emitted, so
        // only the latest result is submitted.
        readers.collectLatest { pagingData ->
          // Spins until the fragment view is set
          while (view == null) {
          }
          readersAdapter.submitData(pagingData)
        }
      }
    }

    val loadStateFlow = readersAdapter.loadStateFlow
    viewLifecycleOwner.lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        loadStateFlow.collectLatest { loadStates ->
          // Spins until the fragment view is set
          while (view == null) {
          }

          with(binding) {
            shimmer.root.setShimmerVisibility(LoadStateChecks.isRefreshing(loadStates))

            // The list shows only when the refresh has finished and returned items. A finished
            // refresh with zero items hides the list and shows the empty view, and a refresh error
            // also shows the empty view.
            readersList.isVisible =
              loadStates.refresh is LoadState.NotLoading && LoadStateChecks.hasItems(readersAdapter)
            emptyView.root.isVisible =
              loadStates.refresh is LoadState.Error || loadStates.refresh is LoadState.NotLoading && LoadStateChecks.isEmpty(readersAdapter)
          }
        }
      }
    }
  }
}
