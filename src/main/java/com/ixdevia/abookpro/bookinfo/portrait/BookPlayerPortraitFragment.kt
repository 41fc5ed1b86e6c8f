/*
 * Shows one book's details and playback controls, and connects the toolbar menu, the play buttons
 * and the download button to a BookPlayerViewModel. The view model is created lazily and is stored
 * on the current navigation entry when there is one, so it lives as long as that entry. Its
 * factory builds it from the strategy in the navigation arguments. onViewCreated sets each menu
 * item's visibility and accessibility text for the strategy, then starts three collectors tied to
 * the view lifecycle: book state, one-off events and playlist membership. A download passes
 * through adManager.executeWithPremium and a storage permission request, and the
 * granted-permission callback startDownload hands the book to DownloadService.
 */
package com.ixdevia.abookpro.bookinfo.portrait

import app.analytics.AnalyticsManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.forEach
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import toolbar.ToolbarListener
import bottomnav.BottomNavListener
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.bookinfo.BookPlayerViewModel
import com.ixdevia.abookpro.bookinfo.BookPlayerViewModel.ViewEvent
import com.ixdevia.abookpro.bookinfo.databinding.FragmentBookDetailsBinding
import com.ixdevia.abookpro.common.ad.AdsManager
import com.ixdevia.abookpro.common.google.review.ReviewRequester
import com.ixdevia.abookpro.common.strategies.BookInfoSourceStrategy
import com.ixdevia.abookpro.core.fragment.shareText
import com.ixdevia.abookpro.core.fragment.showErrorSnackbar
import com.ixdevia.abookpro.core.fragment.showSuccessSnackbar
import com.ixdevia.abookpro.core.navigation.getCurrentEntry
import com.ixdevia.abookpro.core.navigation.navigateOrLog
import com.ixdevia.abookpro.core.navigation.navigateWithId
import com.ixdevia.abookpro.core.view.hide
import com.ixdevia.abookpro.core.view.show
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.download.DownloadService
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.BookCategory
import com.ixdevia.abookpro.rewards.limits.limitspend.LimitSpendBottomSheetDialog
import com.ixdevia.abookpro.rewards.limits.limitspend.LimitSpendDialog
import dagger.hilt.android.AndroidEntryPoint
import device.DeviceUtils
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.permission.PermissionCallback
import app.permission.getStoragePermissions
import app.permission.registerForPermissions

@Deprecated("Is unused")
@AndroidEntryPoint
class BookPlayerPortraitFragment :
    Hilt_BookPlayerPortraitFragment(R.layout.fragment_book_details),
    Toolbar.OnMenuItemClickListener,
    PermissionCallback {

    @Inject lateinit var inAppReviewManager: ReviewRequester
    @Inject lateinit var factory: BookPlayerViewModel.ViewModelFactory
    @Inject lateinit var adManager: AdsManager
    @Inject lateinit var toolbarListener: ToolbarListener
    @Inject lateinit var bottomNavListener: BottomNavListener
    @Inject lateinit var analyticManager: AnalyticsManager
    /**
     * Resolved on first use rather than at construction, because findNavController needs the
     * fragment to already sit inside a NavHost.
     */
    private val navigator by lazy { findNavController() }

    /**
     * Registered in a property initializer, while the fragment is being constructed. The fragment
     * is passed twice, once as the PermissionCallback, so the startDownload and
     * onPermissionsDenied overrides below receive the outcome.
     */
    private val permissionHelper = registerForPermissions(this, this)

    private val args by navArgs<BookPlayerPortraitFragmentArgs>()
    /**
     * Decides AppBook versus LocalBook behaviour throughout the fragment, and is the only input
     * the view model factory uses.
     */
    private val strategy: BookInfoSourceStrategy by lazy { args.strategy }
    internal val viewModel: BookPlayerViewModel by run {
        // View model is scoped to the current navigation entry, or to this fragment if there is none
        val owner = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) {
            navigator.getCurrentEntry() ?: this@BookPlayerPortraitFragment
        }
        // storeProducer and extrasProducer read the same lazily chosen owner, so the store and the
        // creation extras always come from one place. The factory ignores its SavedStateHandle and
        // calls factory.create(strategy). A fragment without arguments passes Bundle.EMPTY.
        createViewModelLazy(
            BookPlayerViewModel::class,
            storeProducer = { owner.value.viewModelStore },
            extrasProducer = {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            },
            factoryProducer = {
                AssistedViewModelFactory(
                    this@BookPlayerPortraitFragment,
                    { _: SavedStateHandle -> factory.create(strategy) },
                    arguments ?: Bundle.EMPTY
                )
            }
        )
    }

    private val binding by FragmentViewBindingProperty(this, FragmentBookDetailsBinding::class.java)

    companion object {
        // Player and info items are matched by the plain ids 1 and 2, while the favorite and share
        // ids come from resources.
        private const val playerMenuItemId = 1
        private const val infoMenuItemId = 2
        private val favoriteMenuItemId = R.id.item_favorite
        private val shareMenuItemId = R.id.item_share
    }

    /**
     * Hides the host's toolbar and bottom bar while this screen is resumed. onPause shows them
     * again, so each hide has a matching show.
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

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ): Unit = with(binding) {
        // Only local books log an analytics event when the view is created; app books do nothing
        // here.
        when (strategy) {
            is BookInfoSourceStrategy.AppBook -> Unit
            is BookInfoSourceStrategy.LocalBook -> analyticManager.logEvent("LOCAL_BOOK_LISTENED")
        }
        // region init menu\toolbar
        toolbar.menu.forEach { item ->
            if (Build.VERSION.SDK_INT >= 26) {
                item.contentDescription = when (item.itemId) {
                    playerMenuItemId -> getString(R.string.player_menu_content_description)
                    infoMenuItemId -> getString(R.string.info_menu_content_description)
                    shareMenuItemId -> getString(R.string.share)
                    else -> getString(R.string.add_to_favorite_content_descriptin)
                }
            }
        }
        toolbar.setOnMenuItemClickListener(this@BookPlayerPortraitFragment)
        // endregion

        // region init views
        when (strategy) {
            is BookInfoSourceStrategy.AppBook -> {
                // App books show share, favorite and download. Local books hide all three.
                toolbar.menu.findItem(shareMenuItemId).isVisible = true
                toolbar.menu.findItem(favoriteMenuItemId).isVisible = true
                btnDownloadBook.show()
            }
            is BookInfoSourceStrategy.LocalBook -> {
                toolbar.menu.findItem(shareMenuItemId).isVisible = false
                toolbar.menu.findItem(favoriteMenuItemId).isVisible = false
                btnDownloadBook.hide()
            }
        }

        toolbar.setNavigationOnClickListener { navigator.navigateUp() }
        btnPlayBook.setOnClickListener { viewModel.play() }
        // The image button passes null to onChapterSelected, while btnPlayBook calls play().
        ivPlayBook.setOnClickListener { viewModel.onChapterSelected(null) }
        btnDownloadBook.setOnClickListener { onDownloadButtonClicked() }
        // endregion

        viewModel.run {
            // The flows are copied into locals so the coroutines below capture them directly.
            val bookState = bookState
            val events = events
            val isInPlaylist = isInPlaylist
            // render view data
            viewLifecycleOwner.lifecycleScope.launch {
                // repeatOnLifecycle restarts collection each time the view lifecycle reaches
                // STARTED and cancels it on stop. collectLatest drops an unfinished render when a
                // newer value arrives.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    bookState.collectLatest { book ->
                        // Busy-waits until the fragment view is available
                        while (this@BookPlayerPortraitFragment.view == null) {
                        }
                        // book info
                        val isFavorite = book.favorite
                        // The icon and the description both follow book.favorite, so the toggle's
                        // look and its spoken label stay in step.
                        val drawable = ContextCompat.getDrawable(
                            requireContext(),
                            if (isFavorite) R.drawable.ic_favorite_red_24dp else R.drawable.ic_favorite_24dp
                        )
                        val contentDescription = getString(
                            if (isFavorite) R.string.remove_to_favorite_content_descriptin
                            else R.string.add_to_favorite_content_descriptin
                        )
                        toolbar.menu.findItem(favoriteMenuItemId).apply {
                            icon = drawable
                            if (Build.VERSION.SDK_INT >= 26) {
                                this.contentDescription = contentDescription
                            }
                        }
                        val imageUrl = book.imageUrl
                        // Offset book cover view below top
                        val offset = root.height / 6
                        image.translationY = offset.toFloat()
                        image.imageUrl = imageUrl
                        // The download button is disabled once the book's categories contain
                        // DOWNLOADED.
                        btnDownloadBook.isEnabled = BookCategory.DOWNLOADED !in book.categories
                    }
                }
            }
            // render view actions
            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    events.collectLatest { event ->
                        // Busy-waits until the fragment view is available
                        while (this@BookPlayerPortraitFragment.view == null) {
                        }
                        // Event types not listed here are ignored by the else branch.
                        when (event) {
                            is ViewEvent.GenericError -> showErrorSnackbar(
                                R.string.error_feedback_title,
                                this@BookPlayerPortraitFragment.view
                            )
                            is ViewEvent.ReportSent -> showSuccessSnackbar(
                                R.string.report_sent_success,
                                this@BookPlayerPortraitFragment.view
                            )
                            is ViewEvent.OnBookClick -> openBook(event.book)
                            is ViewEvent.PlayReady -> context?.let {
                                // PlayReady opens the limit dialog on tablets and the bottom-sheet
                                // variant otherwise. context?.let skips both when the fragment is
                                // detached.
                                if (DeviceUtils.isTablet(it)) {
                                    LimitSpendDialog().show(parentFragmentManager, "LimitSpendDialog")
                                } else {
                                    LimitSpendBottomSheetDialog().show(parentFragmentManager, "LimitSpendBottomSheetDialog")
                                }
                            }
                            is ViewEvent.NetworkError -> showErrorSnackbar(
                                R.string.connection_lost,
                                this@BookPlayerPortraitFragment.view
                            )
                            else -> Unit
                        }
                    }
                }
            }
            // view chapter state
            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    isInPlaylist.collectLatest { isPlaying ->
                        // Busy-waits until the fragment view is available
                        while (this@BookPlayerPortraitFragment.view == null) {
                        }
                        // Both play controls are hidden while the book is in the playlist and
                        // shown otherwise.
                        btnPlayBook.isVisible = !isPlaying
                        ivPlayBook.isVisible = !isPlaying
                    }
                }
            }
        }

        // A review request is made each time the view is created, which includes returns from the
        // back stack.
        inAppReviewManager.requestReview()
    }

    /**
     * Returns true for every item, unknown ids included, so every menu click is treated as
     * consumed.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val itemId = item.itemId
        when (itemId) {
            // The favorite item passes null to setFavoriteState, the same way the image button
            // passes null to onChapterSelected.
            favoriteMenuItemId -> viewModel.setFavoriteState(null)
            shareMenuItemId -> {
                val book = viewModel.getBook()
                analyticManager.logEvent("SHARE_BOOK_CLICKED")
                // The share link is the share_book_link resource formatted with the book id as
                // text.
                val bookUrl = getString(R.string.share_book_link, book.id.toString())
                val title = getString(R.string.share_chooser_title)
                shareText(bookUrl, title)
            }
        }
        return true
    }

    /**
     * A denied storage permission starts no download and gives the user no feedback.
     */
    override fun onPermissionsDenied(notGrantedPermissions: Set<String>) = Unit

    /**
     * Called by the permission helper once the request succeeds. It reads the current book from
     * the view model at that moment.
     */
    override fun startDownload() {
        val book = viewModel.getBook()

        val context = context
        if (context != null) {
            val intent = Intent(context, DownloadService::class.java)
            // The book travels under the key BOOK_FOR_DOWNLOAD, which DownloadService reads under
            // the same key.
            intent.putExtra("BOOK_FOR_DOWNLOAD", book)
            context.startService(intent)
        }
        // The success snackbar is shown even when context was null and no service was started.
        showSuccessSnackbar(R.string.start_download, view)
    }

    internal fun onDownloadButtonClicked() {
        // The analytics event is logged on every click, before the premium gate decides whether
        // the permission request runs.
        analyticManager.logEvent("DOWNLOAD_BOOK_CLICKED")
        adManager.executeWithPremium {
            permissionHelper.launch(getStoragePermissions())
        }
    }

    /**
     * Reached through the OnBookClick event. Navigation runs inside the callback of executeWithAd,
     * which reports whether an ad was shown.
     */
    private fun openBook(book: Book) {
        adManager.executeWithAd { adShown ->
            val strategy = BookInfoSourceStrategy.AppBook(book.id, null)
            // The key "strategy" must match the argument name that navArgs reads on the
            // destination.
            val bundle = bundleOf("strategy" to strategy)
            val graphId = R.id.graph_book_info

            // After an ad, navigateOrLog is used. Otherwise navigateWithId is used, and both
            // receive the same graph id and bundle.
            if (adShown) {
                navigator.navigateOrLog(graphId, bundle)
            } else {
                navigator.navigateWithId(graphId, bundle)
            }
        }
    }
}
