/*
 * Shows one row of books for a category strategy passed in the fragment arguments. The row pages
 * its list from a per-strategy view model into a paging adapter with a retry footer. The strategy
 * is read lazily from the argument bundle, and it picks the cell layout, the title and the view
 * model's factory input, so the arguments must be set before any of these is touched. In
 * onViewCreated, collectors started in the view lifecycle scope feed the adapter with paging data,
 * turn load states into shimmer and content visibility, and show or hide the banner ad, restarting
 * each time the view reaches STARTED. Book taps go through the ads manager before navigating, and
 * favorite toggles go to an overview view model shared with the parent fragment.
 */
package com.ixdevia.abookpro.overview.collection.book

import booksadapter.BooksPagingAdapter as BooksListAdapter
import app.paging.LinearLoadStateAdapter as BooksListLoadStateAdapter
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.internal.ads.LoadStateChecks
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.bookinfo.dialogs.DialogClickListener
import com.ixdevia.abookpro.common.ad.AdsManager
import com.ixdevia.abookpro.common.recycler.viewholders.books.BookViewHolder
import com.ixdevia.abookpro.common.recycler.viewholders.books.HorizontalBookViewHolder as BooksHorisontalViewHolder
import com.ixdevia.abookpro.common.recycler.viewholders.books.BookListViewHolder as ReadingBookHorisontalViewHolder
import com.ixdevia.abookpro.common.strategies.BookInfoSourceStrategy
import com.ixdevia.abookpro.common.strategies.BooksSourceStrategy
import com.ixdevia.abookpro.core.navigation.navigateDirectionsOrLog
import com.ixdevia.abookpro.core.navigation.navigateWithDirections
import com.ixdevia.abookpro.core.view.hide
import com.ixdevia.abookpro.core.view.show
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.overview.BooksOverviewViewModel
import com.ixdevia.abookpro.overview.ToBooksInfoAction
import com.ixdevia.abookpro.overview.databinding.BooksCollectionBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import shimmer.shimmerObserver
import shimmer.setShimmerVisible

@AndroidEntryPoint
class BooksCollectionsFragment : Hilt_BooksCollectionsFragment(0), BookViewHolder.BookActionCallback {

    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var factory: BooksCollectionViewModel.Factory

    internal val navigator by lazy { findNavController() }

    /**
     * Both branches assert non-null with !!, so a fragment whose arguments lack a strategy under
     * CATEGORY_KEY throws on first access; from Android 13 on, the typed getParcelable overload is
     * used, and older devices use the untyped one.
     */
    internal val sourceStrategy: BooksSourceStrategy by lazy {
        val arguments = requireArguments()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable(CATEGORY_KEY, BooksSourceStrategy::class.java)!!
        } else {
            arguments.getParcelable<BooksSourceStrategy>(CATEGORY_KEY)!!
        }
    }

    private val binding by FragmentViewBindingProperty(this, BooksCollectionBinding::class.java)

    /**
     * The Reading strategy gets list-style cells, and every other strategy gets horizontal cells.
     */
    private val booksAdapter: BooksListAdapter by lazy {
        val cellFactory = when (sourceStrategy) {
            is BooksSourceStrategy.Reading -> ReadingBookHorisontalViewHolder.Companion::create
            else -> BooksHorisontalViewHolder.Companion::create
        }
        BooksListAdapter(this, cellFactory)
    }

    /**
     * The injected assisted factory builds the view model from the strategy and scopes it to this
     * fragment's own store, so each collection row gets its own instance; the SavedStateHandle
     * handed to the creator is ignored, and creation extras fall back to empty when the owner has
     * no default factory.
     */
    private val collectionViewModel: BooksCollectionViewModel by run {
        val viewModelCreator = { _: SavedStateHandle -> factory.create(sourceStrategy) }
        val owner = lazy(LazyThreadSafetyMode.NONE) { this }
        createViewModelLazy(
            BooksCollectionViewModel::class,
            { owner.value.viewModelStore },
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            },
            { AssistedViewModelFactory(this, viewModelCreator, arguments ?: Bundle.EMPTY) },
        )
    }

    /**
     * When a parent fragment exists it owns this view model, so sibling rows share one instance
     * and its favorite state; otherwise it is scoped to this fragment.
     */
    private val overviewViewModel by viewModels<BooksOverviewViewModel>(
        ownerProducer = { parentFragment ?: this },
    )

    override fun onBookOpen(book: Book) {
        // The ads manager calls back with whether an ad was visible, and that flag picks which
        // navigation helper opens book info for this book's id.
        adsManager.executeWithAd { isVisible ->
            val action = ToBooksInfoAction(BookInfoSourceStrategy.AppBook(book.id, null))
            if (isVisible) {
                navigator.navigateDirectionsOrLog(action)
            } else {
                navigator.navigateWithDirections(action, null)
            }
        }
    }

    override fun onFavoriteToggle(book: Book) {
        overviewViewModel.setFavoriteState(book)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The footer's retry delegates to the same adapter, so a failed page load can be retried
        // from the footer row.
        binding.recyclerView.adapter = booksAdapter.withLoadStateFooter(
            BooksListLoadStateAdapter { booksAdapter.retry() }
        )
        binding.titleView.text = sourceStrategy.title
        // The shimmer observer is tied to the view lifecycle, so it follows the view rather than
        // the fragment.
        viewLifecycleOwner.lifecycle.addObserver(binding.shimmerCollectionBooks.root.shimmerObserver())

        val description = getString(R.string.show_all_books_category_content_description, sourceStrategy.title)
        binding.showAllButton.apply {
            contentDescription = description
            setOnClickListener(DialogClickListener(9, this@BooksCollectionsFragment))
        }

        val books = collectionViewModel.books
        viewLifecycleOwner.lifecycleScope.launch {
            this@BooksCollectionsFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels a still-suspended submitData when newer PagingData
                // arrives, so only the most recent list is applied.
                books.collectLatest {
                    // Spins until the fragment's view exists.
                    while (view == null) { }
                    booksAdapter.submitData(it)
                }
            }
        }

        val overviewEvents = overviewViewModel.randomBookFlow
        viewLifecycleOwner.lifecycleScope.launch {
            this@BooksCollectionsFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                overviewEvents.collectLatest {
                    while (view == null) { }
                    when (it) {
                        is BooksOverviewViewModel.OverviewEvent.Completed -> Unit
                        is BooksOverviewViewModel.OverviewEvent.ToBookInfo -> Unit
                        else -> Unit
                    }
                }
            }
        }

        val loadStateFlow = booksAdapter.loadStateFlow
        viewLifecycleOwner.lifecycleScope.launch {
            this@BooksCollectionsFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Because collectLatest cancels the previous block, a new state arriving during
                // the one-second delay in renderLoadStateFlow drops the older render; for example,
                // NotLoading followed by Loading within that second leaves the shimmer showing.
                loadStateFlow.collectLatest {
                    while (view == null) { }
                    renderLoadStateFlow(it)
                }
            }
        }

        val showAdFlow = collectionViewModel.isShowAd
        viewLifecycleOwner.lifecycleScope.launch {
            this@BooksCollectionsFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                showAdFlow.collectLatest { showAd ->
                    while (view == null) { }
                    // The banner loads only when the view model allows ads and the strategy is not
                    // Top; a Top row with showAd true still hides it.
                    if (showAd && sourceStrategy !is BooksSourceStrategy.Top) {
                        binding.banner.loadAd(AdRequest.Builder().build())
                        binding.banner.show()
                    } else {
                        binding.banner.hide()
                    }
                }
            }
        }

        // The adapter reloads each time a view is created, even when the view model survived from
        // an earlier view.
        booksAdapter.refresh()
    }

    override fun onStop() {
        super.onStop()
        // The shimmer animation stops whenever the fragment is no longer visible.
        binding.shimmerCollectionBooks.root.stopShimmer()
    }

    override fun onBookDetails(book: Book) {}
    override fun onBookShare(book: Book) {}
    override fun onBookDelete(book: Book) {}
    override fun onRetryDownload(book: Book) {}

    /**
     * Content is shown only when the data is not refreshing and the adapter has items, the shimmer
     * shows while refresh is Loading, and the view model's isContentShown mirrors the content
     * rule.
     */
    private suspend fun renderLoadStateFlow(loadStates: CombinedLoadStates) {
        binding
        // Waits a second before rendering a state that is no longer loading.
        if (loadStates.refresh !is LoadState.Loading) {
            // For example, when refresh turns NotLoading with ten items, this waits 1000 ms and
            // then shows content, hides the shimmer and sets isContentShown to true; with zero
            // items, the content stays hidden and the flag is false.
            delay(1000)
        }
        binding.contentGroup.isVisible = !LoadStateChecks.isRefreshing(loadStates) && LoadStateChecks.hasItems(booksAdapter)
        val isLoading = loadStates.refresh is LoadState.Loading
        binding.shimmerCollectionBooks.root.setShimmerVisible(isLoading)
        collectionViewModel.isContentShown.value = !isLoading && LoadStateChecks.hasItems(booksAdapter)
    }

    companion object {
        /**
         * The class-name prefix keeps this key apart from other argument keys in the same bundle.
         */
        private const val CATEGORY_KEY = "BooksCollectionsFragment::CATEGORY_KEY"

        /**
         * This puts the strategy into the bundle under the key that sourceStrategy reads back.
         */
        fun newInstance(strategy: BooksSourceStrategy) = BooksCollectionsFragment().apply {
            arguments = bundleOf(CATEGORY_KEY to strategy)
        }
    }
}
