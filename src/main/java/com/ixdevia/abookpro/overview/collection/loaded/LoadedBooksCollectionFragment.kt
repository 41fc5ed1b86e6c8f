/*
 * Shows the user's downloaded books as a paged list under a search header. It switches between the
 * list, a loading shimmer and a premium prompt depending on whether the user has subscriptions.
 * The fragment is itself the row callback, so book actions from rows arrive in its overrides.
 * These log analytics, enqueue retry or stop download work, update the owned or shared view model,
 * and navigate. Three collectors started in onViewCreated run only while the view lifecycle is at
 * least STARTED: one feeds paging data to the adapter, one reads the shared view model's event
 * flow, and one toggles views from the combined load state and subscription flag.
 */
package com.ixdevia.abookpro.overview.collection.loaded

import kotlin.reflect.KProperty
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.google.android.gms.internal.ads.LoadStateChecks
import com.ixdevia.abookpro.billing.BillingManager
import com.ixdevia.abookpro.bookinfo.dialogs.NavigationClickListener
import com.ixdevia.abookpro.bookinfo.player.PlayerClickListener
import com.ixdevia.abookpro.common.recycler.viewholders.books.BookViewHolder
import com.ixdevia.abookpro.common.recycler.viewholders.books.DownloadBooksViewHolder
import com.ixdevia.abookpro.common.strategies.BookInfoSourceStrategy
import com.ixdevia.abookpro.core.dialogs.AppDialogs
import com.ixdevia.abookpro.core.dialogs.ClickActions
import com.ixdevia.abookpro.core.fragment.showSuccessSnackbar
import com.ixdevia.abookpro.core.navigation.safeNavigate
import com.ixdevia.abookpro.core.view.hide
import com.ixdevia.abookpro.core.view.show
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.download.RetryDownloadWorker
import com.ixdevia.abookpro.download.StopDownloadWorker
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.overview.BooksOverviewViewModel
import com.ixdevia.abookpro.overview.ToBooksInfoAction
import com.ixdevia.abookpro.overview.databinding.LoadedBookCollectionFragmentBinding
import com.ixdevia.abookpro.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import downloadedadapter.DownloadedBooksAdapter as BooksAdapter
import app.analytics.AnalyticsManager
import headers.HeaderAdapter
import shimmer.shimmerObserver as attach
import shimmer.setShimmerVisible as setLoading
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class LoadedBooksCollectionFragment : Hilt_LoadedBooksCollectionFragment(R.layout.loaded_book_collection_fragment),
    BookViewHolder.BookActionCallback {

    internal val binding by FragmentViewBindingProperty(this, LoadedBookCollectionFragmentBinding::class.java)

    /**
     * Filled by Hilt when the fragment attaches, and read by the view model creator, so viewModel
     * must not be first accessed before then.
     */
    @Inject
    lateinit var billingManager: BillingManager

    @Inject
    lateinit var factory: LoadedBooksCollectionViewModel.Factory

    @Inject
    lateinit var analyticManager: AnalyticsManager

    // Assisted view model owned by this fragment, built through a saved-state factory from the fragment arguments.
    private val viewModel: LoadedBooksCollectionViewModel by run {
        // The creator ignores the SavedStateHandle it receives and builds the view model from the
        // injected factory with billingManager alone.
        val creator: (SavedStateHandle) -> LoadedBooksCollectionViewModel = {
            factory.create(billingManager)
        }
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        val owner by lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        // The store is this fragment's own, so the view model outlives the view and lasts until
        // the fragment is destroyed; extras come from the fragment's default creation extras, or
        // Empty when the owner provides none.
        createViewModelLazy(
            LoadedBooksCollectionViewModel::class,
            storeProducer = { owner.viewModelStore },
            extrasProducer = {
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            },
            factoryProducer = {
                AssistedViewModelFactory(this, creator, arguments ?: Bundle.EMPTY)
            }
        )
    }

    /**
     * Scoped to the parent fragment when there is one, so fragments under the same parent share
     * one instance; without a parent it falls back to this fragment's own store.
     */
    private val sharedViewModel: BooksOverviewViewModel by viewModels(ownerProducer = { parentFragment ?: this })

    /**
     * Lazy, so the adapter is first built in onViewCreated; the lifecycle scope provider is a
     * lambda that reads viewLifecycleOwner each time it is called, giving the scope of the current
     * view rather than the one alive at construction.
     */
    private val booksAdapter by lazy {
        BooksAdapter(
            this,
            factoryProvider = DownloadBooksViewHolder.Factory::create,
            downloadStateProvider = {
                viewModel.fetchDownloadStateFlow(it)
            },
            lifecycleScopeProvider = { viewLifecycleOwner.lifecycleScope }
        )
    }

    override fun onRetryDownload(book: Book) {
        analyticManager.logEvent(
            bundleOf("book_id" to book.id, "book_title" to book.title),
            "RETRY_DOWNLOADING_A"
        )

        // The retry work is keyed by book.id only, and the analytics event is logged before it is
        // enqueued.
        RetryDownloadWorker.RetryEnqueuer.enqueue(requireContext(), book.id)

    }

    override fun onFavoriteToggle(book: Book) {
        sharedViewModel.setFavoriteState(book)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // ConcatAdapter places the header's items before the books, so book positions are offset
        // by the header; clicking the header opens search with no extra navigation options.
        binding.recyclerView.adapter =
            ConcatAdapter(HeaderAdapter(onHeaderClick = {
                findNavController().safeNavigate(ActionOnlyNavDirections(R.id.toSearch), null)
            }), booksAdapter)

        // Registered on the view lifecycle, so the shimmer observer follows the view and not the
        // fragment.
        viewLifecycleOwner.lifecycle.addObserver(binding.shimmerCollectionBooks.root.attach())

        binding.showAll.contentDescription = getString(
            R.string.show_all_books_category_content_description,
            getString(R.string.loaded_books_title)
        )

        binding.emptyView.buePremium.setOnClickListener(PlayerClickListener(6, this))

        binding.showAll.setOnClickListener(NavigationClickListener(6, this))

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels a pending submitData when a newer PagingData arrives, so
                // only the latest one is applied.
                viewModel.loadedBooks.collectLatest {
                    while (this@LoadedBooksCollectionFragment.view == null) {

                    }
                    booksAdapter.submitData(it)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                sharedViewModel.randomBookFlow.collectLatest {
                    while (this@LoadedBooksCollectionFragment.view == null) {

                    }
                    when (it) {
                        is BooksOverviewViewModel.OverviewEvent.Completed -> {

                        }
                        is BooksOverviewViewModel.OverviewEvent.ToBookInfo -> {

                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // combine waits until both flows have emitted once, then re-emits the latest pair
                // whenever either changes, so views update on every load-state change and on every
                // subscription change.
                booksAdapter.loadStateFlow.combine(viewModel.subscriptions) { loadState, hasSubscriptions ->
                    loadState to hasSubscriptions
                }.collectLatest { (loadState, hasSubscriptions) ->
                    while (this@LoadedBooksCollectionFragment.view == null) {

                    }
                    // With subscriptions the empty view and premium group are always hidden, and
                    // the loading state alone decides between shimmer and list.
                    if (hasSubscriptions) {
                        binding.run {
                            // Despite its name, itemCount is a Boolean: the negation of
                            // LoadStateChecks.isLoading(loadState). The shimmer gets the un-negated value, so the list
                            // and content group are visible exactly when the shimmer is not.
                            val itemCount = !LoadStateChecks.isLoading(loadState)
                            emptyView.root.hide()
                            premiumGroup.hide()
                            recyclerView.isVisible = itemCount
                            contentGroup.isVisible = itemCount
                            shimmerCollectionBooks.root.setLoading(LoadStateChecks.isLoading(loadState))
                        }
                    } else {
                        // Without subscriptions the list is hidden and the premium group shown
                        // whatever the load state. showAll is made transparent and its click
                        // listener is replaced by a no-op, and the subscribed branch restores
                        // neither.
                        binding.recyclerView.hide()
                        binding.premiumGroup.show()
                        binding.shimmerCollectionBooks.root.setLoading(false)
                        binding.showAll.apply {
                            alpha = 0f
                            setOnClickListener { }
                        }
                    }
                }
            }
        }

        // Asks the adapter to reload from scratch each time a view is created, including on return
        // from the back stack.
        booksAdapter.refresh()
    }

    /**
     * Opens book info for an app book identified only by its id, with null as the second argument.
     */
    override fun onBookOpen(book: Book) {
        findNavController().safeNavigate(
            ToBooksInfoAction(
                BookInfoSourceStrategy.AppBook(book.id, null)
            ),
            null
        )
    }

    override fun onBookDelete(book: Book) {
        // Asks for confirmation with no description text; only the positive action logs the event,
        // clears the download and shows a snackbar, while the negative button just dismisses.
        AppDialogs.showClickDialog(
            parentFragmentManager,
            context,
            getString(R.string.dialog_delete_book),
            null,
            ClickActions(
                onPositiveClickText = getString(R.string.delete),
                onPositiveClickAction = {
                    analyticManager.logEvent(
                        "DELETE_DOWNLOADED_BOOK_A"
                    )
                    clearDownloadingState(book)
                    showSuccessSnackbar(R.string.snake_success_delete_downloaded_book, view)
                },
                onNegativeClickText = getString(R.string.cancel),
            )
        )
    }

    override fun onBookShare(book: Book) {
        //Not implemented
    }

    /**
     * Shows the cancel-download dialog rather than a details view; its positive action shares
     * clearDownloadingState with delete and differs only in event name and snackbar text.
     */
    override fun onBookDetails(book: Book) {
        AppDialogs.showClickDialog(
            parentFragmentManager,
            context,
            getString(R.string.dialog_cancel_download),
            getString(R.string.dialog_cancel_download_description),
            ClickActions(
                onPositiveClickText = getString(R.string.delete),
                onPositiveClickAction = {
                    analyticManager.logEvent("CANCEL_DOWNLOADING_A")
                    clearDownloadingState(book)
                    showSuccessSnackbar(R.string.snake_success_cancel_book, view)
                },
                onNegativeClickText = getString(R.string.cancel),
            )
        )
    }

    companion object {
        /** The delegated properties of this class, read by [LoadedBooksClickListener]. */
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = arrayOf(LoadedBooksCollectionFragment::binding)

        /**
         * Declared as a private extension in the companion so it can reach the fragment's private
         * viewModel; it enqueues the stop work for the book id first, then removes the book's
         * downloading state from the view model.
         */
        private fun LoadedBooksCollectionFragment.clearDownloadingState(book: Book) {
            StopDownloadWorker.StopEnqueuer.enqueue(requireContext(), book.id)
            viewModel.deleteDownloadingState(book)
        }
    }

}
