/*
 * Shows a paged list of rated books, feeding the view model's paging flow into a
 * RatingBooksAdapter and driving a shimmer, the list and an empty view from that adapter's load
 * states. Both flows are collected in the view lifecycle scope through repeatOnLifecycle, so
 * collection restarts each time the view reaches STARTED and is cancelled when it drops below
 * STARTED. Tapping a book goes through the ads manager before navigating to the book info graph.
 * The toolbar title is reapplied on every resume.
 */
package com.ixdevia.abookpro.bookslist.view.rating

import app.rating.RatingBooksAdapter
import app.analytics.AnalyticsManager
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.internal.ads.LoadStateChecks
import androidx.navigation.fragment.NavHostFragment
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.bookslist.databinding.FragmentRatinglistBinding
import com.ixdevia.abookpro.common.ad.AdsManager
import com.ixdevia.abookpro.common.recycler.viewholders.books.BookViewHolder
import com.ixdevia.abookpro.common.recycler.viewholders.books.RatingBookViewHolder as RatingBooksViewHolder
import com.ixdevia.abookpro.common.strategies.BookInfoSourceStrategy
import com.ixdevia.abookpro.core.navigation.navigateOrLog
import com.ixdevia.abookpro.core.navigation.navigateWithId
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.entities.Book
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.paging.LinearLoadStateAdapter as LoadingStateAdapter
import toolbar.ToolbarListener
import shimmer.setShimmerVisible

/**
 * Hilt injects the three lateinit fields when the fragment attaches, so they are ready by the time
 * onViewCreated and onResume use them.
 */
@AndroidEntryPoint
class BooksRatingFragment : Hilt_BooksRatingFragment(R.layout.fragment_ratinglist),
    BookViewHolder.BookActionCallback {

    @Inject
    lateinit var toolbarListener: ToolbarListener

    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var analyticManager: AnalyticsManager

    private val viewModel: BooksRatingViewModel by viewModels()
    /**
     * Looked up on first use rather than when the fragment is constructed.
     */
    private val navigator by lazy { NavHostFragment.findNavController(this) }
    internal val binding: FragmentRatinglistBinding by FragmentViewBindingProperty(
        this,
        FragmentRatinglistBinding::class.java
    )

    /**
     * The fragment itself is the action callback for every row, and each row's holder is built by
     * RatingBooksViewHolder's companion create function.
     */
    internal val booksAdapter: RatingBooksAdapter by lazy {
        RatingBooksAdapter(
            this, RatingBooksViewHolder.Companion::create
        )
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so the title is set again each time the fragment comes back to
        // the foreground.
        toolbarListener.setToolbarTitle(requireContext().getString(R.string.rating_books_title))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticManager.logEvent("book_id")
        binding.booksList.apply {
            layoutManager = LinearLayoutManager(binding.root.context)
            // The footer adapter shows the append load state, and its retry action asks
            // booksAdapter to retry the failed page load.
            adapter = booksAdapter.withLoadStateFooter(
                LoadingStateAdapter {
                    booksAdapter.retry()
                }
            )
        }
        // Pull-to-refresh is handed to BooksRatingRefreshListener, which receives this fragment.
        binding.swipeRefreshLayout.setOnRefreshListener(BooksRatingRefreshListener(0, this))

        val books = viewModel.books
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels a pending submitData for an older PagingData when a newer
                // one arrives, so only the most recent generation reaches the adapter.
                books.collectLatest { pagingData ->
                    // Waits until the fragment's view exists before using the adapter.
                    while (this@BooksRatingFragment.view == null) {
                    }
                    booksAdapter.submitData(pagingData)
                }
            }
        }

        val loadStates = booksAdapter.loadStateFlow
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                loadStates.collectLatest { loadState ->
                    // Waits until the fragment's view exists before touching the binding.
                    while (this@BooksRatingFragment.view == null) {
                    }
                    // The shimmer's visibility follows LoadStateChecks.isRefreshing on each load
                    // state the adapter emits.
                    binding.shimmer.root.setShimmerVisible(LoadStateChecks.isRefreshing(loadState))
                    val refresh = loadState.refresh
                    // While refresh is loading, both the list and the empty view stay hidden;
                    // otherwise the LoadStateChecks calls on the adapter decide which one shows.
                    binding.booksList.isVisible = (refresh !is LoadState.Loading
                            && LoadStateChecks.hasItems(booksAdapter))
                    binding.emptyView.root.isVisible = (refresh !is LoadState.Loading
                            && LoadStateChecks.isEmpty(booksAdapter))
                }
            }
        }
    }

    override fun onBookOpen(book: Book) {
        // Navigation runs inside the executeWithAd callback, and the showAds flag chooses between
        // navigateOrLog and navigateWithId. Both branches pass the same destination and arguments.
        adsManager.executeWithAd { showAds ->
            val args = bundleOf(
                "strategy" to BookInfoSourceStrategy.AppBook(book.id, null)
            )
            val nav = navigator as NavController
            if (showAds) {
                nav.navigateOrLog(R.id.graph_book_info, args)
            } else {
                nav.navigateWithId(R.id.graph_book_info, args)
            }
        }
    }

    override fun onBookDelete(book: Book) {
    }

    override fun onBookShare(book: Book) {
    }

    override fun onBookDetails(book: Book) {
    }

    override fun onFavoriteToggle(book: Book) {
    }

    override fun onRetryDownload(book: Book) {
    }
}
