/*
 * Runs a book details screen. It wires view clicks to navigation-graph actions and starts one
 * coroutine per view-model flow on the view lifecycle: book state, subscription state, timer text,
 * recommendations, playlist membership and one-off events. Taps in the similar-books list and on
 * toolbar menu items are turned into view-model calls. A download runs as a chain: the download
 * button shows an interstitial ad, the ad's callback launches the storage-permission request, and
 * startDownload enqueues the worker. The toolbar and bottom bar are shown in onStart and hidden
 * again in onStop.
 */
package com.ixdevia.abookpro.bookinfo.info

import app.analytics.AnalyticsManager
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import toolbar.ToolbarListener
import booklist.BookAdapter
import bottomnav.BottomNavListener
import androidx.navigation.fragment.NavHostFragment
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.bookinfo.BookPlayerUiEvent
import com.ixdevia.abookpro.bookinfo.BookPlayerViewModel
import com.ixdevia.abookpro.bookinfo.databinding.FragmentNewBookInfoBinding
import com.ixdevia.abookpro.bookinfo.portrait.BookPlayerPortraitFragmentArgs
import com.ixdevia.abookpro.bookinfo.portrait.BookPlayerPortraitFragmentDirections
import com.ixdevia.abookpro.bookinfo.portrait.dialogs.ReportDialog
import com.ixdevia.abookpro.bookinfo.portrait.dialogs.setOnReportSaveListener
import com.ixdevia.abookpro.common.ad.AdsManager
import com.ixdevia.abookpro.common.recycler.viewholders.books.BookViewHolder
import com.ixdevia.abookpro.core.fragment.shareText
import com.ixdevia.abookpro.core.fragment.showSuccessSnackbar
import com.ixdevia.abookpro.core.layoutmanagers.AdaptiveGridLayoutManager
import com.ixdevia.abookpro.core.view.setSafeClickAction
import com.ixdevia.abookpro.core.view.setSafeClickListener
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.core.viewmodel.assistedViewModel
import com.ixdevia.abookpro.download.DownloadWorker
import com.ixdevia.abookpro.download.StopDownloadWorker
import com.ixdevia.abookpro.entities.Book
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.permission.PermissionCallback
import app.permission.getStoragePermissions
import app.permission.registerForPermissions

@AndroidEntryPoint(Fragment::class)
class BookInfoNewFragment : Hilt_BookInfoNewFragment(R.layout.fragment_new_book_info), BookViewHolder.BookActionCallback,
    Toolbar.OnMenuItemClickListener, PermissionCallback {

    /**
     * Created once, while the fragment is being constructed, with this fragment passed as both
     * arguments; it is only launched from the download button's ad callback.
     */
    private val injectionHelper = registerForPermissions(this, this)

    @Inject
    lateinit var toolbarListener: ToolbarListener

    @Inject
    lateinit var bottomNavListener: BottomNavListener

    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var analyticManager: AnalyticsManager

    /**
     * Lazy, so the NavController is looked up on the first click or event, after the fragment sits
     * in its host rather than at construction.
     */
    internal val navigator by lazy { NavHostFragment.findNavController(this) }

    internal val binding by FragmentViewBindingProperty(this, FragmentNewBookInfoBinding::class.java)

    /**
     * Gets this fragment, which implements BookActionCallback, so actions on similar-book items
     * come back to the overrides at the bottom of the class.
     */
    internal val booksAdapter by lazy { BookAdapter(this) }

    private val args: BookPlayerPortraitFragmentArgs by navArgs()

    /**
     * Built lazily on first access, using the injected factory and the strategy from the
     * navigation arguments. The first access must therefore come after Hilt has injected the
     * lateinit factory, such as in onViewCreated, or it throws.
     */
    internal val viewModel: BookPlayerViewModel by assistedViewModel {
        factory.create(args.strategy)
    }

    @Inject
    lateinit var factory: BookPlayerViewModel.ViewModelFactory

    /**
     * Reset to false once NavigateToPlayer has been handled; no code in this class sets it to
     * true.
     */
    internal var hasPendingUpdate = false

    /**
     * Never assigned in this class; onStop only cancels it and clears its listeners when another
     * part of the code has set it.
     */
    internal var downloadAnimator: ObjectAnimator? = null

    override fun onStart() {
        super.onStart()
        toolbarListener.showToolbar()
        bottomNavListener.showBottomBar()
    }

    override fun onStop() {
        toolbarListener.hideToolbar()
        bottomNavListener.hideBottomBar()

        // Listeners are removed before cancel() because ObjectAnimator.cancel() calls
        // onAnimationCancel and onAnimationEnd, which would otherwise run against a stopped
        // fragment.
        downloadAnimator?.removeAllListeners()
        downloadAnimator?.cancel()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            similarBooksList.layoutManager = AdaptiveGridLayoutManager(context)
            similarBooksList.adapter = booksAdapter
            toolbar.setNavigationOnClickListener {
                navigator.popBackStack()
            }

            rating.root.setOnClickListener {
                navigator.navigate(BookPlayerPortraitFragmentDirections.actionBookPlayerFragmentToRateDialog())
            }
            author.setOnClickListener {
                navigator.navigate(BookPlayerPortraitFragmentDirections.actionBookPlayerFragmentToAuthorsFragment())
            }
            reader.setOnClickListener {
                navigator.navigate(BookPlayerPortraitFragmentDirections.actionBookPlayerFragmentToReadersFragment())
            }
            genre.setOnClickListener {
                navigator.navigate(BookPlayerPortraitFragmentDirections.actionBookPlayerFragmentToGenreFragment())
            }
            tvSeries.setOnClickListener {
                navigator.navigate(BookPlayerPortraitFragmentDirections.actionBookPlayerFragmentToSeriesFragment())
            }

            showAd.setOnClickListener {
                navigator.navigate(BookPlayerPortraitFragmentDirections.actionBookPlayerFragmentToAdsDialog())
            }

            timer.setOnClickListener {
                navigator.navigate(BookPlayerPortraitFragmentDirections.actionBookPlayerFragmentToTimerFragment())
            }

            // play() checks free listening time and subscriptions before the book starts.
            btnPlay.setOnClickListener { viewModel.play() }

            // Logs the click first, so the event is recorded even if the ad or the permission step
            // never completes.
            btnDownloadBook.setSafeClickListener {
                analyticManager.logEvent("DOWNLOAD_BOOK_CLICKED")
                // The storage permission request follows the ad
                adsManager.showInterstitialAd {
                    injectionHelper.launch(getStoragePermissions())
                }
            }
            btnCancelDownloadBook.setSafeClickAction {
                analyticManager.logEvent("CANCEL_DOWNLOADING_A")
                // Uses the current book's id. The snackbar appears as soon as the stop work is
                // enqueued, without waiting for it to finish.
                StopDownloadWorker.StopEnqueuer.enqueue(requireContext(), viewModel.getBook().id)
                showSuccessSnackbar(R.string.snake_success_cancel_book, this@BookInfoNewFragment.view)
            }
            timer.setOnClickListener {
                navigator.navigate(BookPlayerPortraitFragmentDirections.actionBookPlayerFragmentToTimerFragment())
            }

            // Menu taps go to onMenuItemClick below.
            toolbar.setOnMenuItemClickListener(this@BookInfoNewFragment)

            // A report saved in ReportDialog is passed straight to viewModel.reportBook.
            setOnReportSaveListener(viewModel::reportBook)

            // Each flow gets its own coroutine because collect suspends for as long as its flow
            // runs, so a single coroutine would never reach the flows after it. All of these
            // coroutines are cancelled when the view lifecycle is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                collectBookStates(this@BookInfoNewFragment, viewModel.bookState, viewModel, this@BookInfoNewFragment)
            }

            viewLifecycleOwner.lifecycleScope.launch {
                collectAdStates(this@BookInfoNewFragment, viewModel.subscriptionState, this@BookInfoNewFragment)
            }

            viewLifecycleOwner.lifecycleScope.launch {
                collectTimer(this@BookInfoNewFragment, viewModel.remainingTimeText, this@BookInfoNewFragment)
            }

            viewLifecycleOwner.lifecycleScope.launch {
                collectRecommended(this@BookInfoNewFragment, viewModel.uiState, this@BookInfoNewFragment)
            }

            viewLifecycleOwner.lifecycleScope.launch {
                // A book already in the player's playlist hides the play button.
                viewModel.isInPlaylist.collect { isInPlaylist ->
                    applyPlayButtonVisibility(this@BookInfoNewFragment, this@BookInfoNewFragment, isInPlaylist)
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                // Three event types are handled here; every other type falls through to
                // handleEvent along with this fragment.
                viewModel.events.collect { event ->
                    when (event) {
                        is BookPlayerUiEvent.ShowSnake -> {
                            showSuccessSnackbar(event.messageResId, this@BookInfoNewFragment.view)
                        }
                        is BookPlayerUiEvent.ShowUpdateRequired -> {
                            navigator.navigate(
                                BookPlayerPortraitFragmentDirections.actionBookPlayerFragmentToUpdateAppBottomSheet()
                            )
                        }
                        is BookPlayerUiEvent.NavigateToPlayer -> {
                            navigator.navigate(BookPlayerPortraitFragmentDirections.actionBookPlayerFragmentToPlayerFragment(event.book))
                            // The flag is cleared only after navigate() returns; if navigation
                            // throws, it keeps its old value.
                            hasPendingUpdate = false
                        }
                        else -> handleEvent(event, this@BookInfoNewFragment, this@BookInfoNewFragment)
                    }
                }
            }
        }
    }

    override fun onPermissionsNotGranted(notGrantedPermissions: Set<String>) {
    }

    /**
     * Disables the button so further taps cannot enqueue another download while this view exists;
     * nothing here turns it back on.
     */
    override fun startDownload() {
        binding.btnDownloadBook.isEnabled = false
        val bookId = viewModel.getBook()
        // The download worker is keyed by the book id, the same id that StopEnqueuer gets when a
        // download is cancelled.
        DownloadWorker.WorkEnqueuer.enqueueDownload(context, bookId.id)
        showSuccessSnackbar(R.string.start_download, view)
    }

    override fun onBookDelete(book: Book) {
    }

    override fun onBookOpen(book: Book) {
        // Opening a similar book is left to the view model, which may answer with a
        // NavigateToPlayer event.
        viewModel.onBookClick(book)
    }

    override fun onBookShare(book: Book) {
    }

    override fun onBookDetails(book: Book) {
    }

    override fun onFavoriteToggle(book: Book) {
        // Passes the tapped Book, while the toolbar favorite item passes null.
        viewModel.setFavoriteState(book)
    }

    override fun onRetryDownload(book: Book) {
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.item_favorite -> {
                // Passes null here, unlike the list toggle, which passes a specific Book.
                viewModel.setFavoriteState(null)
            }

            R.id.item_share -> {
                val book = viewModel.getBook()
                analyticManager.logEvent("SHARE_BOOK_CLICKED")
                // The book id is formatted into the share_book_link resource; for example, id 42
                // fills that template's placeholder with "42".
                val link = getString(R.string.share_book_link, book.id.toString())
                val chooserTitle = getString(R.string.share_chooser_title)
                shareText(link, chooserTitle)
            }

            // Shown on parentFragmentManager under the tag "ReportDialog"; the result comes back
            // through the listener set in onViewCreated.
            R.id.item_report -> ReportDialog().show(parentFragmentManager, "ReportDialog")
            else -> Unit
        }
        // Returns true for every id, including unknown ones, so any menu click counts as handled.
        return true
    }
}
