/*
 * Shows paged book search results for a query taken from the navigation arguments. The trimmed
 * query builds the view model through the injected factory. The view model's paging flow feeds a
 * paging adapter, and the adapter's load states drive the shimmer, the list and the empty view.
 * While the fragment is resumed, the shared toolbar and bottom bar are hidden. Opening a book goes
 * through the ads manager before navigating to the book info graph, and a favorite toggle is
 * passed on to the view model.
 */
package com.ixdevia.abookpro.search.book

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.common.recycler.viewholders.books.MultiActionClickListener
import com.ixdevia.abookpro.common.ad.AdsManager
import com.ixdevia.abookpro.common.recycler.viewholders.books.BookViewHolder
import com.ixdevia.abookpro.common.recycler.viewholders.books.BookItemViewHolder as BooksVerticalViewHolder
import com.ixdevia.abookpro.common.strategies.BookInfoSourceStrategy
import com.ixdevia.abookpro.core.layoutmanagers.AdaptiveGridLayoutManager
import com.ixdevia.abookpro.core.navigation.navigateOrLog
import com.ixdevia.abookpro.core.navigation.navigateWithId
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.search.databinding.FragmentBookSearchBinding
import toolbar.ToolbarListener
import bottomnav.BottomNavListener
import booksadapter.BooksPagingAdapter
import com.ixdevia.abookpro.bookslist.view.books.AssistedViewModelFactory
import app.paging.LinearLoadStateAdapter as LoadingStateAdapter
import shimmer.shimmerObserver as asLifecycleObserver
import shimmer.setShimmerVisible
import com.google.android.gms.internal.ads.LoadStateChecks
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BookSearchFragment : Hilt_BookSearchFragment(R.layout.fragment_book_search), BookViewHolder.BookActionCallback {
    @Inject
    internal lateinit var factory: BookSearchViewModel.BookSearchViewModelFactory
    @Inject
    lateinit var toolbarListener: ToolbarListener
    @Inject
    lateinit var bottomNavListener: BottomNavListener
    @Inject
    lateinit var adsManager: AdsManager
    private val binding: FragmentBookSearchBinding by FragmentViewBindingProperty(
        this,
        FragmentBookSearchBinding::class.java
    )
    private val args: BookSearchFragmentArgs by navArgs()
    /**
     * The factory producer runs when the view model is created, so factory.create gets the query
     * trimmed of surrounding spaces. For example, "  dune " is shown unchanged in the title but
     * searched as "dune". The fragment arguments, or an empty bundle when there are none, are
     * passed as the default state.
     */
    private val viewModel: BookSearchViewModel by viewModels(
        factoryProducer = {
            AssistedViewModelFactory(
                this,
                { factory.create(args.query.trim()) },
                arguments ?: Bundle.EMPTY
            )
        }
    )
    /**
     * Lazy, so the nav controller lookup happens at the first navigation rather than when the
     * fragment is constructed.
     */
    private val navigator by lazy { NavHostFragment.findNavController(this) }
    /**
     * Lazy keeps a single adapter per fragment instance. The list, the footer retry and the
     * load-state collector all refer to this same adapter.
     */
    private val booksAdapter by lazy {
        BooksPagingAdapter(
            this,
            BooksVerticalViewHolder.Factory::create
        )
    }

    /**
     * onResume hides the toolbar and bottom nav, and onPause shows them again; the two calls stay
     * paired.
     */
    override fun onResume() {
        super.onResume()
        toolbarListener.hideToolbar()
        bottomNavListener.hideBottomBar()
    }

    override fun onPause() {
        super.onPause()
        toolbarListener.showToolbar()
        bottomNavListener.showBottomBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val query = args.query
        binding.title.text = query
        val layoutManager = AdaptiveGridLayoutManager(requireContext())

        // initialize recycle view
        binding.booksList.apply {
            this.layoutManager = layoutManager
            // The footer's retry goes through booksAdapter.retry(), so failed page loads are retried
            // on the same adapter.
            adapter = booksAdapter.withLoadStateFooter(LoadingStateAdapter {
                booksAdapter.retry()
            })
        }
        // Bound to the view lifecycle rather than the fragment lifecycle, so the observer follows
        // each view as it is created and destroyed.
        viewLifecycleOwner.lifecycle.addObserver(binding.shimmer.root.asLifecycleObserver())
        binding.toolbar.setNavigationOnClickListener(
            MultiActionClickListener(
                this,
                8
            )
        )

        // collect books
        val books = viewModel.books
        // repeatOnLifecycle collects only while the view is at least STARTED. It cancels on stop
        // and starts a fresh collection on the next start. collectLatest drops an unfinished
        // submitData when newer paging data arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                books.collectLatest {
                    // spins until the fragment view is set
                    while (view == null) {
                    }
                    booksAdapter.submitData(it)
                }
            }
        }

        val loadStates = booksAdapter.loadStateFlow
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                loadStates.collectLatest { combinedLoadStates ->
                    // spins until the fragment view is set
                    while (view == null) {
                    }
                    binding.apply {
                        // The shimmer shows exactly while LoadStateChecks.isRefreshing reports
                        // true for the combined states.
                        shimmer.root.setShimmerVisible(LoadStateChecks.isRefreshing(combinedLoadStates))
                        val refresh = combinedLoadStates.refresh
                        // While refresh is Loading, both the list and the empty view are GONE,
                        // whatever the adapter checks return.
                        booksList.visibility =
                            if (refresh !is LoadState.Loading && LoadStateChecks.hasItems(booksAdapter))
                                View.VISIBLE else View.GONE


                        // The two checks are separate, so after a finished refresh the list and
                        // the empty view can both be GONE when neither check holds.
                        emptyView.root.visibility =
                            if (refresh !is LoadState.Loading && LoadStateChecks.isEmpty(booksAdapter))
                                View.VISIBLE else View.GONE

                    }
                }
            }
        }
    }

    override fun onBookOpen(book: Book) {
        // Navigation happens inside the executeWithAd callback. When an ad was shown, adShown
        // selects navigateOrLog; otherwise it selects navigateWithId. Both receive the same
        // bundle, which carries an AppBook strategy for the book id under the "strategy" key.
        adsManager.executeWithAd { adShown ->
            val bundle = bundleOf("strategy" to BookInfoSourceStrategy.AppBook(book.id, null))
            if (adShown) {
                navigator.navigateOrLog(R.id.graph_book_info, bundle)
            } else {
                navigator.navigateWithId(R.id.graph_book_info, bundle)
            }
        }
    }

    override fun onBookDetails(book: Book) {}
    override fun onBookShare(book: Book) {}
    override fun onBookDelete(book: Book) {}
    override fun onFavoriteToggle(book: Book) {
        // The book is forwarded unchanged, and the view model decides the new favorite state.
        viewModel.setFavoriteState(book)
    }

    override fun onRetryDownload(book: Book) {}
}
