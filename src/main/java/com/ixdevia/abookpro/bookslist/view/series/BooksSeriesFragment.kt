/*
 * Shows book series as a paged grid. The view model's paging flow is fed into a SeriesAdapter, and
 * the adapter's load states switch between a shimmer placeholder and the list. Both flows are
 * collected only while the view lifecycle is at least STARTED. Tapping a series opens the books
 * list filtered by that series.
 */
package com.ixdevia.abookpro.bookslist.view.series

import adapters.SeriesAdapter
import app.analytics.AnalyticsManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.internal.ads.LoadStateChecks
import androidx.navigation.fragment.NavHostFragment
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.bookslist.databinding.FragmentBookslistBinding
import com.ixdevia.abookpro.common.databinding.ItemBookBinding
import com.ixdevia.abookpro.common.strategies.BooksSourceStrategy
import com.ixdevia.abookpro.core.layoutmanagers.AdaptiveGridLayoutManager
import com.ixdevia.abookpro.core.navigation.navigateWithDirections
import com.ixdevia.abookpro.core.view.hide
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.entities.errors.BookSeries
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.paging.LinearLoadStateAdapter as LoadStateRetry
import toolbar.ToolbarListener
import app.ui.bookitem.BookSeriesViewHolder
import app.ui.bookitem.BookViewHolder

@AndroidEntryPoint
class BooksSeriesFragment :
    Hilt_BooksSeriesFragment(R.layout.fragment_bookslist),
    BookSeriesViewHolder.OnBookSeriesClickListener {

    /**
     * The view model is scoped to this fragment, so the series flow survives view recreation, such
     * as returning from the back stack.
     */
    private val viewModel: BooksSeriesViewModel by viewModels()

    @Inject
    lateinit var toolbarListener: ToolbarListener

    @Inject
    lateinit var analyticManager: AnalyticsManager

    /**
     * The title is set on every resume, so it is restored after returning from another screen that
     * changed it.
     */
    override fun onResume() {
        super.onResume()
        toolbarListener.setToolbarTitle(getString(R.string.series_title))
    }

    val binding: FragmentBookslistBinding by FragmentViewBindingProperty(this, FragmentBookslistBinding::class.java)

    /**
     * Created lazily on first access in onViewCreated and then kept for the fragment's lifetime,
     * so a recreated view reattaches the same adapter.
     */
    val seriesAdapter by lazy {
        // The factory inflates one ItemBookBinding per view holder; attachToParent is false
        // because the RecyclerView attaches the row itself.
        SeriesAdapter(this) { parent, bookSeriesClickListener ->
            val binding = ItemBookBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            BookViewHolder(binding, bookSeriesClickListener)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Logged every time the view is created, including when the fragment comes back from the
        // back stack.
        analyticManager.logEvent("BOOK_SERIES_OPENED")
        val gridLayoutManager = AdaptiveGridLayoutManager(requireContext())

        val recycler = binding.booksList

        recycler.layoutManager = gridLayoutManager
        // Progress during loading is shown by the shimmer, not this progress bar.
        binding.progressBar.hide()
        // The recycler gets the adapter returned by withLoadStateFooter, not seriesAdapter itself;
        // its retry action calls back into seriesAdapter.
        recycler.adapter = seriesAdapter.withLoadStateFooter(LoadStateRetry { seriesAdapter.retry() })
        binding.swipeRefreshLayout.setOnRefreshListener(BooksSeriesRefreshListener(this))
        val seriesFlow = viewModel.series

        // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts it
        // on return. collectLatest drops an unfinished submitData when newer PagingData arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                seriesFlow.collectLatest {
                    while (view == null) {
                    }
                    seriesAdapter.submitData(it)
                }
            }
        }

        val loadFlow = seriesAdapter.loadStateFlow

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                loadFlow.collectLatest { loadState ->
                    while (view == null) {
                    }
                    binding.run {
                        // The shimmer is visible only while the load state counts as loading.
                        shimmer.root.isVisible = LoadStateChecks.isLoading(loadState)
                        // The list is shown only while the shimmer is hidden, so the two never
                        // appear together; LoadStateChecks.hasItems(seriesAdapter) must also hold.
                        booksList.isVisible = !LoadStateChecks.isLoading(loadState) && LoadStateChecks.hasItems(seriesAdapter)
                    }
                }
            }
        }
    }

    /**
     * Navigation passes a BySeries strategy, so the destination list is sourced from the tapped
     * series.
     */
    override fun onItemClick(serie: BookSeries) {
        NavHostFragment.findNavController(this).navigateWithDirections(BooksSeriesToBooksListDirections(BooksSourceStrategy.BySeries(serie)), null)
    }
}
