/*
 * Shows a paged collection of book series with a title, a show-all button, an ad banner and a
 * shimmer placeholder. Pages from the fragment's own view model go into the adapter. Each event
 * from the shared overview view model reloads the adapter. The adapter's load states decide when
 * the shimmer and the content group are shown. All three collectors run only while the view
 * lifecycle is at least STARTED, and clicking a series opens a book list built from that series.
 */
package com.ixdevia.abookpro.overview.collection.serie

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import com.google.android.gms.internal.ads.LoadStateChecks
import com.ixdevia.abookpro.R
import app.ui.bookitem.HorizontalBookViewHolder as SerieHorisontalViewHolder
import app.ui.bookitem.BookSeriesViewHolder
import com.ixdevia.abookpro.common.strategies.BooksSourceStrategy
import com.ixdevia.abookpro.core.navigation.navigateWithDirections
import com.ixdevia.abookpro.core.view.loadAd
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.entities.errors.BookSeries
import com.ixdevia.abookpro.overview.BooksOverviewViewModel
import com.ixdevia.abookpro.overview.ToBooksListAction
import com.ixdevia.abookpro.overview.databinding.BooksCollectionBinding
import adapters.SeriesAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.paging.LinearLoadStateAdapter as LoadStateAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import shimmer.shimmerObserver as lifecycleObserver
import shimmer.setShimmerVisible

@AndroidEntryPoint
class SeriesCollectionFragment : Hilt_SeriesCollectionFragment(0), BookSeriesViewHolder.OnBookSeriesClickListener {

    private val binding by FragmentViewBindingProperty(this, BooksCollectionBinding::class.java)

    /**
     * Created on first access. The fragment is passed in as the click listener, and rows are built
     * by the horizontal view holder's companion create function.
     */
    private val seriesAdapter by lazy {
        SeriesAdapter(this, SerieHorisontalViewHolder.Companion::create)
    }

    private val viewModel by viewModels<SeriesCollectionViewModel>()
    /**
     * Scoped to the parent fragment when there is one, so sibling fragments under the same parent
     * share this instance. Without a parent it falls back to this fragment.
     */
    private val sharedViewModel by viewModels<BooksOverviewViewModel>({ parentFragment ?: this })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            // The footer shows the append load state, and its retry action calls back into the
            // series adapter.
            recyclerView.adapter = seriesAdapter.withLoadStateFooter(LoadStateAdapter { seriesAdapter.retry() })

            showAllButton.contentDescription = getString(R.string.show_all_series_content_description)
            banner.loadAd()

            titleView.text = getString(R.string.series_title)

            // Registered on the view lifecycle rather than the fragment's, so the observer follows
            // view creation and destruction.
            viewLifecycleOwner.lifecycle.addObserver(shimmerCollectionBooks.root.lifecycleObserver())
        }

        if (savedInstanceState != null) {
            seriesAdapter.refresh()
        }

        binding.showAllButton.setOnClickListener {
            findNavController().navigate(R.id.toSeriesList)
        }

        val pagingFlow = viewModel.pagingData
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels an unfinished submitData when newer PagingData arrives, so
                // only the latest generation stays active.
                pagingFlow.collectLatest { pagingData ->
                    // Waits until the fragment's view exists
                    while (this@SeriesCollectionFragment.view == null) {
                    }
                    seriesAdapter.submitData(pagingData)
                }
            }
        }

        val overviewEvents = sharedViewModel.randomBookFlow
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The emitted value is ignored; any emission triggers a reload.
                overviewEvents.collectLatest {
                    // Waits until the fragment's view exists
                    while (this@SeriesCollectionFragment.view == null) {
                    }
                    seriesAdapter.refresh()
                }
            }
        }

        val loadStates = seriesAdapter.loadStateFlow
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                loadStates.collectLatest { states ->
                    // Waits until the fragment's view exists
                    while (this@SeriesCollectionFragment.view == null) {
                    }
                    // Keeps the shimmer shown for a second once loading has finished
                    if (!LoadStateChecks.isRefreshing(states)) {
                        // Because collectLatest cancels this delay when a new state arrives, the
                        // shimmer hides only once states have stayed non-refreshing for a full
                        // 1000 ms. For example, if a new refresh starts 400 ms after loading
                        // finished, the shimmer never hides in between.
                        delay(1000L)
                    }
                    binding.shimmerCollectionBooks.root.setShimmerVisible(LoadStateChecks.isRefreshing(states))
                    // Content stays hidden while a refresh is loading, and also whenever
                    // LoadStateChecks.hasItems(seriesAdapter) is false.
                    binding.contentGroup.visibility =
                        if (states.refresh is LoadState.Loading || !LoadStateChecks.hasItems(seriesAdapter)) View.GONE else View.VISIBLE
                }
            }
        }

        // Runs on every view creation, after the collectors are launched.
        seriesAdapter.refresh()
    }

    override fun onItemClick(serie: BookSeries) {
        // Passes BySeries(serie) as the source strategy of ToBooksListAction.
        findNavController().navigateWithDirections(ToBooksListAction(BooksSourceStrategy.BySeries(serie)), null)
    }
}
