/*
 * Shows a paged list of books whose source, the strategy, comes from the navigation arguments. The
 * strategy decides the adapter, the view model made by the assisted factory, the analytics event
 * logged on open, and whether rows can be selected. onViewCreated connects the list, swipe refresh
 * and cancel-all button, and pipes the view model's flows into the adapter and refresh spinner.
 * Row callbacks go to the view model, to confirmation dialogs or to download workers. Any delete
 * or cancel of a download enqueues a stop worker before the view model removes the book.
 */
package com.ixdevia.abookpro.bookslist.view.books

import app.analytics.AnalyticsManager
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.paging.LinearLoadStateAdapter as BookClickHandler
import booksadapter.BooksPagingAdapter
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.bookslist.databinding.FragmentBookslistBinding
import com.ixdevia.abookpro.common.ad.AdsManager
import com.ixdevia.abookpro.common.recycler.viewholders.books.BookViewHolder
import com.ixdevia.abookpro.common.recycler.viewholders.books.BookItemViewHolder as BookViewHolder2
import com.ixdevia.abookpro.common.recycler.viewholders.books.DownloadBooksViewHolder as DownloadBookViewHolder
import com.ixdevia.abookpro.common.recycler.viewholders.books.BookItemViewHolder as ReadingBookViewHolder
import com.ixdevia.abookpro.common.strategies.BookInfoSourceStrategy
import com.ixdevia.abookpro.common.strategies.BooksSourceStrategy
import com.ixdevia.abookpro.core.dialogs.ClickActions
import com.ixdevia.abookpro.core.dialogs.AppDialogs.showClickDialog
import com.ixdevia.abookpro.core.fragment.collect
import com.ixdevia.abookpro.core.fragment.showSuccessSnackbar
import com.ixdevia.abookpro.core.layoutmanagers.AdaptiveGridLayoutManager
import com.ixdevia.abookpro.core.navigation.navigateOrLog
import com.ixdevia.abookpro.core.navigation.navigateWithId
import com.ixdevia.abookpro.core.view.setSafeOnClickListener
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.core.viewmodel.assistedViewModel
import com.ixdevia.abookpro.download.RetryDownloadWorker
import com.ixdevia.abookpro.download.StopDownloadWorker
import com.ixdevia.abookpro.bookslist.view.books.BooksListViewModel.BooksListViewModelFactory
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.mybooks.DownloadState
import com.ixdevia.abookpro.entities.mybooks.DownloadingStatus
import dagger.hilt.android.AndroidEntryPoint
import downloadedadapter.DownloadedBooksAdapter
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import app.selection.SelectionObserver
import app.selection.SelectionTrackerBuilder
import app.util2.DefaultSelectionTracker as BookSelectionTracker
import toolbar.ToolbarListener

@AndroidEntryPoint
class BooksListFragment : Hilt_BooksListFragment(R.layout.fragment_bookslist),
        BookViewHolder.BookActionCallback,
        SelectionObserver.ToolbarCallback {

    /**
     * Set only in onViewCreated for offline strategies and cleared in onDestroyView; every use
     * goes through a safe call, so selection actions do nothing when it is null.
     */
    private var selectionTracker: BookSelectionTracker<Long>? = null

    @Inject
    lateinit var toolbarListener: ToolbarListener

    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var analyticManager: AnalyticsManager

    /**
     * Declared above navArgs, but the lazy body runs only on first access, after construction, by
     * which point the navArgs delegate exists; the view model and adapter both read it.
     */
    internal val strategy by lazy {
        navArgs.strategy
    }

    @Inject
    lateinit var factory: BooksListViewModelFactory

    /**
     * The view model is created with this strategy, so its flows serve the same source the adapter
     * was picked for.
     */
    internal val viewModel: BooksListViewModel by assistedViewModel {
        factory.create(strategy)
    }

    private val navArgs: BooksListFragmentArgs by navArgs()

    private val navigator by lazy {
        findNavController()
    }

    internal val binding: FragmentBookslistBinding by FragmentViewBindingProperty(this, FragmentBookslistBinding::class.java)

    /**
     * The adapter is fragment-scoped and outlives each view. For Downloaded it gets a per-book
     * download-state flow and a lambda that reads viewLifecycleOwner each time it is called, so it
     * always gets the current view's scope rather than one captured at creation.
     */
    internal val booksAdapter: PagingDataAdapter<Book, out RecyclerView.ViewHolder> by lazy {
        val fragment = this
        if (strategy is BooksSourceStrategy.Downloaded) {
            DownloadedBooksAdapter(
                fragment,
                DownloadBookViewHolder.Factory::create,
                { bookId -> viewModel.fetchDownloadStateFlow(bookId) },
                { viewLifecycleOwner.lifecycleScope }
            )
        } else {
            BooksPagingAdapter(fragment, if (strategy is BooksSourceStrategy.Reading) {
                ReadingBookViewHolder.Factory::create
            } else {
                BookViewHolder2.Factory::create
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Selection is cleared and the tracker detached from the long-lived adapter, so it does
        // not stay bound to the destroyed list when a new view is made.
        selectionTracker?.clearSelection()
        (booksAdapter as? BooksPagingAdapter)?.selectionManager = null
        selectionTracker = null
    }

    /**
     * Runs on every resume, so coming back from another screen restores the title; a null title
     * leaves the toolbar as it was.
     */
    override fun onResume() {
        super.onResume()
        strategy.title?.let {
            toolbarListener.setToolbarTitle(it)
        }
    }

    override fun onFavoriteToggle(book: Book) {
        viewModel.updateFavoriteState(book)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Strategies not listed map to null and log no event.
        val openedEvent = when (strategy) {
            is BooksSourceStrategy.New -> "NOVELTIES_OPENED"
            is BooksSourceStrategy.Popular -> "POPULARS_OPENED"
            is BooksSourceStrategy.Favorites -> "FAVORITE_OPENED"
            is BooksSourceStrategy.ListeningNow -> "Listening_now_a"
            else -> null
        }
        openedEvent?.let {
            analyticManager.logEvent(it)
        }
        binding.booksList.layoutManager = AdaptiveGridLayoutManager(context)
        // The footer's retry callback calls booksAdapter.retry() to repeat a failed page load.
        binding.booksList.adapter = booksAdapter.withLoadStateFooter(BookClickHandler { booksAdapter.retry() })

        // Only offline strategies get a selection tracker keyed by Long ids.
        if (strategy.offline) {
            selectionTracker = SelectionTrackerBuilder(
                "bookSelector",
                Long::class,
            ).build(binding.booksList)
            // Only a BooksPagingAdapter receives the tracker; for Downloaded the cast gives null
            // and no adapter gets a selection manager.
            val pagingAdapter = booksAdapter as? BooksPagingAdapter
            pagingAdapter?.let {
                it.selectionManager = selectionTracker?.also { tracker ->
                    tracker.addObserver(SelectionObserver(requireContext(), tracker, toolbarListener, this@BooksListFragment))
                }
            }
            // Rebinds rows already on screen so they pick up the selection manager set just above.
            booksAdapter.notifyDataSetChanged()
        }

        binding.swipeRefreshLayout.setOnRefreshListener(BooksListRefreshListener(this))
        binding.btnCancelAllDownloads.setSafeOnClickListener(BooksListFragmentSetupListeners2(this)::invoke)
        collect(viewModel.booksFlow) {
            booksAdapter.submitData(it)
        }

        // Launched on the fragment's lifecycleScope rather than the view's, with the
        // download-state flow passed to the observer.
        lifecycleScope.launch {
            CancelButtonVisibilityObserver(this@BooksListFragment, this@BooksListFragment, viewModel.downloadStatesFlow).observe()
        }

        // Filtering by refresh state means the scroll runs once per refresh change, for example
        // Loading to NotLoading after a swipe refresh, not on every append or prepend update.
        collect(booksAdapter.loadStateFlow.distinctUntilChangedBy { it.refresh }) {
            if (it.refresh is LoadState.NotLoading) {
                binding.booksList.scrollToPosition(0)
            }
        }

        collect(viewModel.loadingState) {
            binding.swipeRefreshLayout.isRefreshing = it
        }
    }

    /**
     * Sharing does nothing on this screen.
     */
    override fun onBookShare(book: Book) {}

    override fun onBookOpen(book: Book) {
        // The ad callback gets a Boolean; true navigates with navigateOrLog, false with
        // navigateWithId, both to book info with an AppBook strategy holding the book id and null.
        adsManager.executeWithAd {
            val bundle = bundleOf("strategy" to BookInfoSourceStrategy.AppBook(book.id, null))
            if (it) {
                navigator.navigateOrLog(R.id.graph_book_info, bundle)
            } else {
                navigator.navigateWithId(R.id.graph_book_info, bundle)
            }
        }
    }

    /**
     * Also called after a bulk delete, so the toolbar leaves selection mode once the books are
     * gone.
     */
    override fun onCancel() {
        selectionTracker?.clearSelection()
        toolbarListener.resetSelectableToolbar()
    }

    /**
     * Shares its delete path with onBookDetails; the two differ only in dialog text, event name
     * and snackbar message.
     */
    override fun onBookDelete(book: Book) {
        showClickDialog(parentFragmentManager, context, getString(R.string.dialog_delete_book), null, ClickActions(
            onPositiveClickText = getString(R.string.delete),
            onPositiveClickAction = {
                analyticManager.logEvent("DELETE_DOWNLOADED_BOOK_A")
                deleteDownloadingBook(book.id)
                showSuccessSnackbar(R.string.snake_success_delete_downloaded_book, view)
            },
            onNegativeClickText = getString(R.string.cancel),
        ))
    }

    /**
     * Logs the book id and title, then enqueues a retry worker for that id.
     */
    override fun onRetryDownload(book: Book) {
        analyticManager.logEvent(bundleOf("book_id" to book.id, "book_title" to book.title), "RETRY_DOWNLOADING_A")
        RetryDownloadWorker.RetryEnqueuer.enqueue(requireContext(), book.id)
    }

    override fun onBookDetails(book: Book) {
        showClickDialog(parentFragmentManager, context, getString(R.string.dialog_cancel_download),
                getString(R.string.dialog_cancel_download_description), ClickActions(
            onPositiveClickText = getString(R.string.delete),
            onPositiveClickAction = {
                analyticManager.logEvent("CANCEL_DOWNLOADING_A")
                deleteDownloadingBook(book.id)
                showSuccessSnackbar(R.string.snake_success_cancel_book, view)
            },
            onNegativeClickText = getString(R.string.cancel),
        ))
    }

    /**
     * The selection is read when the button is pressed and copied with toList; if there is no
     * tracker, nothing is deleted and selection mode stays on.
     */
    override fun onDelete() {
        showClickDialog(parentFragmentManager, context, null, getString(R.string.delete_books_message), ClickActions(
            onPositiveClickText = getString(R.string.delete),
            onPositiveClickAction = {
                selectionTracker?.selection?.let {
                    viewModel.deleteFromCategory(it.toList())
                    onCancel()
                }
            },
            onNegativeClickText = getString(R.string.cancel),
        ))
    }

    /**
     * take(1) reads only the current list of download states and then completes, so later state
     * changes cause no further deletes; the view scope cancels it if the view is destroyed first.
     */
    internal fun cancelAllDownloads() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.downloadStatesFlow.take(1).collectLatest { currentValue ->
                currentValue
                    .filter { it.isDownloadActive() }
                    .forEach { deleteDownloadingBook(it.bookId) }
            }
        }
    }

    /**
     * Failed counts as active here, so cancel-all also removes failed downloads; of Running,
     * Prepare and Failed all three match, and any other status is kept.
     */
    internal fun DownloadState.isDownloadActive(): Boolean =
        this.status == DownloadingStatus.Running ||
            this.status == com.ixdevia.abookpro.entities.mybooks.DownloadingStatus.Prepare ||
            this.status == com.ixdevia.abookpro.entities.mybooks.DownloadingStatus.Failed

    /**
     * The stop worker is enqueued before the view model deletes the record; requireContext throws
     * if the fragment is no longer attached.
     */
    private fun deleteDownloadingBook(bookId: Long) {
        StopDownloadWorker.StopEnqueuer.enqueue(requireContext(), bookId)
        viewModel.deleteDownloadingBook(bookId)
    }

    companion object
}
