/*
 * Shows the books home screen: several paged book lists, a horizontal list of the user's own
 * books, banner ads and a books-in-order banner, all fed by a view model resolved through Kodein.
 * viewCreated hands the router the activity, calls syncAll, binds each adapter and the view model
 * into the layout, sets up the my-books list, then calls setupListeners and observe. observe links
 * each view-model paging flow to its adapter inside the view lifecycle scope, and links adapter
 * load states to section visibility and the progress bar. Adding a local book goes through a
 * permission check, then the file picker, then the result launcher, then viewModel.getLocalTracks.
 * onEvent turns view-model events into navigation, a toast or a dialog.
 */
package com.garvedex.abook.presentation.books

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.AdView
import com.garvedex.abook.core.presentation.checkPermissions
import com.garvedex.abook.core.presentation.makeResultLauncher
import com.garvedex.abook.core.presentation.onAllGranted
import com.garvedex.abook.core.presentation.showShortToast
import com.garvedex.abook.core.utils.AppSharedSettings
import com.garvedex.abook.core.utils.filePicker.FilePicker
import com.garvedex.abook.core.utils.gone
import com.garvedex.abook.core.utils.loadAd
import com.garvedex.abook.core.utils.paging.isLoaded
import com.garvedex.abook.core.utils.paging.isLoading
import com.garvedex.abook.core.utils.setDrawableEndRes
import com.garvedex.abook.core.utils.setSafeOnClickListener
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.entity.mybooks.MyBook
import com.garvedex.abook.presentation.ToolbarListener
import com.garvedex.abook.presentation.banners.setOnBooksInOrderResultListener
import com.garvedex.abook.presentation.books.common.BookClickListener
import com.garvedex.abook.presentation.books.common.BookSeriesAdapter
import com.garvedex.abook.presentation.books.common.BooksAdapter
import com.garvedex.abook.presentation.books.common.DownloadedBooksAdapter
import com.garvedex.abook.presentation.books.common.MyBookItemDecoration
import com.garvedex.abook.presentation.books.common.ReadingBooksAdapter
import com.garvedex.abook.presentation.books.common.ReadingNowAdapter
import com.garvedex.abook.presentation.books.common.UploadDataListener
import com.garvedex.abook.presentation.feedback.common.dialogs.ErrorAlertDialog
import com.garvedex.abook.presentation.feedback.common.dialogs.SuccessAlertDialog
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.FragmentBooksBinding
import com.garvedex.abook.presentation.mybooks.presentation.booklist.common.MyBookAdapter
import com.garvedex.abook.presentation.mybooks.presentation.booklist.toMyBook
import com.garvedex.core.presentation.fragment.BaseFragment
import kotlinx.coroutines.flow.collectLatest
import org.kodein.di.Kodein
import org.kodein.di.generic.instance

class BooksFragment : BaseFragment<FragmentBooksBinding>(), MyBookAdapter.Callback {

    /**
     * Built eagerly when the fragment is constructed, with this fragment passed to the module
     * factory.
     */
    override val viewModelModule: Kodein.Module = BooksViewModelModule.get(this)
    /**
     * Resolved from Kodein through the delegate, so the view model is only looked up when it is
     * first accessed.
     */
    override val viewModel: BooksContract.ViewModel by instance()
    private val toolbarListener: ToolbarListener by instance()
    private val appSharedSettings: AppSharedSettings by instance()

    /**
     * Every adapter is lazy, so the view model is not touched during construction. Each cast to
     * BookClickListener throws ClassCastException if the resolved view model does not implement
     * that interface.
     */
    private val ratingBooksAdapter by lazy { BooksAdapter(viewModel as BookClickListener) }
    private val readingBooksAdapter by lazy { ReadingBooksAdapter(viewModel as BookClickListener) }
    /**
     * A separate BooksAdapter instance from the rating one, because each paging adapter can only
     * take one PagingData stream at a time.
     */
    private val showedBooksAdapter by lazy { BooksAdapter(viewModel as BookClickListener) }
    /**
     * Receives viewModel.subscribed once, when the adapter is first created.
     */
    private val downloadedBooksAdapter by lazy {
        DownloadedBooksAdapter(
            viewModel as BookClickListener,
            viewModel.subscribed
        )
    }
    private val topBooksAdapter by lazy { BooksAdapter(viewModel as BookClickListener) }
    private val latestBooksAdapter by lazy { BooksAdapter(viewModel as BookClickListener) }
    private val readingNowAdapter by lazy { ReadingNowAdapter(viewModel as BookClickListener) }
    /**
     * Created eagerly. It is only used by onAddBookClick.
     */
    private val picker = FilePicker()
    private val bookSeriesAdapter by lazy {
        // Series selections go straight to viewModel.onBookSeriesSelectedPhone through a function
        // reference.
        BookSeriesAdapter(0, viewModel::onBookSeriesSelectedPhone)
    }
    /**
     * Lazy because the binding views only exist after the view is created. The list is built on
     * the first initAd call from onResume.
     */
    private val adViews: List<AdView> by lazy {
        listOf(
            binding.banner0,
            binding.banner1,
            binding.banner3,
            binding.banner4
        )
    }
    /**
     * Created at construction time, before the fragment starts. If the returned Intent has null
     * data, nothing happens; otherwise the data goes to getLocalTracks.
     */
    private val fileResultLauncher: ActivityResultLauncher<Intent> = this.makeResultLauncher {
        it.data?.let(viewModel::getLocalTracks)
    }

    override fun viewCreated(savedInstanceState: Bundle?) {
        viewModel.router.setupActivity(requireActivity() as AppCompatActivity)
        toolbarListener.setTitle(getString(R.string.books))
        // Sync starts before the flows are collected in observe. The paging collectors then pick
        // up whatever the flows emit.
        viewModel.syncAll()
        toolbarListener.showHideLeftButton(isShow = false)
        with(binding) {
            viewModel = this@BooksFragment.viewModel

            readingNowAdapter = this@BooksFragment.readingNowAdapter
            latestBooksAdapter = this@BooksFragment.latestBooksAdapter
            topBooksAdapter = this@BooksFragment.topBooksAdapter
            readingBooksAdapter = this@BooksFragment.readingBooksAdapter
            ratingBooksAdapter = this@BooksFragment.ratingBooksAdapter
            showedBooksAdapter = this@BooksFragment.showedBooksAdapter
            downloadedBooksAdapter = this@BooksFragment.downloadedBooksAdapter
            // The view model must also implement UploadDataListener, or this cast throws when the
            // view is created.
            uploadDataListener = this@BooksFragment.viewModel as UploadDataListener
            bookSeriesAdapter = this@BooksFragment.bookSeriesAdapter
        }
        // These no-op observers keep both LiveData sources active for as long as the view exists,
        // without rendering anything.
        viewModel.genres.observe(viewLifecycleOwner) {}
        viewModel.hasSavedToken.observe(viewLifecycleOwner) {
        }
        binding.randomBookBanner.setSafeOnClickListener {
            viewModel.onRandomBookBannerClick()
        }
        binding.myBooks.title.text = getString(R.string.my_books_title)
        // A horizontal list backed by myBookAdapter. Accessing the adapter here creates it, with
        // this fragment as its callback.
        with(binding.myBooks.list) {
            adapter = myBookAdapter
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            addItemDecoration(MyBookItemDecoration())
        }
        binding.myBooks.showAllLabel.text = getString(R.string.show_all_label)
        binding.myBooks.showAllLabel.setDrawableEndRes(R.drawable.ic_chevron)

        setupListeners()

        observe()
    }

    private fun setupListeners() {
        with(binding) {
            myBooks.showAllContainer.setOnClickListener {
                this@BooksFragment.viewModel.navigateToMyBooks()
            }
            bannerBooksInOrder.button.setOnClickListener {
                this@BooksFragment.viewModel.booksInOrderClick()
            }
            // Any result reported by the books-in-order flow is passed unchanged to
            // sendBookInOrder.
            setOnBooksInOrderResultListener {
                this@BooksFragment.viewModel.sendBookInOrder(it)
            }
        }
    }

    /**
     * Runs on every return to the foreground. The toolbar is shared through ToolbarListener and
     * another screen may have changed it, so it is reapplied here. The ad flag is also read again
     * here.
     */
    override fun onResume() {
        super.onResume()
        setupToolbar()
        initAd()
        viewModel.checkUserRegisterState()
    }

    /**
     * The adapter is cleared before super.onDestroyView so the binding is still reachable at that
     * point.
     */
    override fun onDestroyView() {
        // Detaching the adapter removes its subscription observer; the next view attaches it again.
        binding.cvDownloadedBooks.setCvListAdapter(null)
        super.onDestroyView()
    }

    /**
     * When adsFlag is true, all four banners in adViews load. When it is false, they are all
     * hidden with gone.
     */
    private fun initAd() {
        if (appSharedSettings.adsFlag) {
            adViews.loadAd()
        } else {
            adViews.gone()
        }
    }

    private fun setupToolbar() {
        with(toolbarListener) {
            showToolbar()
            setTitle(getString(R.string.books))
            showHideLeftButton(isShow = false)
            showHideProfileAvatar(isShow = true)
        }
    }

    /**
     * Each flow gets its own coroutine because collectLatest suspends for as long as its flow
     * keeps emitting. Collection is tied to viewLifecycleOwner, so it stops when the view is
     * destroyed and starts again on the next viewCreated.
     */
    private fun observe() {
        viewModel.myBooks.observe(viewLifecycleOwner) {
            myBookAdapter.submitList(it)
        }
        viewModel.event.observe(viewLifecycleOwner, ::onEvent)
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // collectLatest cancels a pending submitData when a newer PagingData arrives, so only
            // the latest generation is shown.
            viewModel.topBooks.collectLatest(topBooksAdapter::submitData)
        }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.ratingBooks.collectLatest(ratingBooksAdapter::submitData)
        }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.downloadedBooks.collectLatest(downloadedBooksAdapter::submitData)
        }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.readingBooks.collectLatest(::renderReadingBooks)
        }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.showedBooks.collectLatest(showedBooksAdapter::submitData)
        }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.latestBooks.collectLatest(latestBooksAdapter::submitData)
        }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.seriesBooks.collectLatest(bookSeriesAdapter::submitData)
        }
        // Two separate collectors read the reading-books load state. This one only drives the
        // progress bar; the next one toggles the section and banner0.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            readingBooksAdapter.loadStateFlow.collectLatest(::readingBooksLoadStateListener)
        }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // The reading section and banner0 are shown or hidden together. For example, while
            // isLoaded reports false, both are GONE; once it reports true, both become VISIBLE.
            readingBooksAdapter.loadStateFlow.collectLatest { state ->
                binding.cvReadingBooks.visibility = if (state.isLoaded()) View.VISIBLE else View.GONE
                binding.banner0.visibility = if (state.isLoaded()) View.VISIBLE else View.GONE
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // Same pattern as for reading books, but for the showed-books card and banner3.
            showedBooksAdapter.loadStateFlow.collectLatest { state ->
                binding.cvShowedBooks.visibility = if (state.isLoaded()) View.VISIBLE else View.GONE
                binding.banner3.visibility = if (state.isLoaded()) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * submitData suspends while this PagingData is active. That is why it is called from
     * collectLatest, which can cancel it when a new one arrives.
     */
    private suspend fun renderReadingBooks(data: PagingData<Book>) {
        readingBooksAdapter.submitData(data)
    }

    /**
     * The progress indicator only follows the reading-books list. Loading in the other lists does
     * not show it.
     */
    private fun readingBooksLoadStateListener(state: CombinedLoadStates) {
        with(binding) {
            progress.visibility = if (state.isLoading()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Only the four listed event types get a reaction; every other event is ignored through the
     * else branch.
     */
    private fun onEvent(event: BooksContract.Event) {
        when (event) {
            is BooksContract.Event.Content -> viewModel.navigateToBookReader(event.tracks.toMyBook(context))
            is BooksContract.Event.LocalTracksNotFound -> showShortToast(R.string.my_book_file_type_error)
            BooksContract.Event.BookInOrderError -> onBookInOrderError()
            BooksContract.Event.BookInOrderSuccess -> onBookInOrderSuccess()
            else -> Unit
        }
    }

    private fun onBookInOrderSuccess() {
        val title = getString(R.string.success_title)
        val description = getString(R.string.books_in_order_success_dialog_description)
        SuccessAlertDialog.showContent(
            context = context,
            title = title,
            description = description,
        )
    }

    private fun onBookInOrderError() {
        ErrorAlertDialog.showContent(
            context = context,
            title = getString(R.string.error_title),
            description = getString(R.string.error_subtitle),
        )
    }

    /**
     * Callbacks from MyBookAdapter. Clicking a book passes only its id, while delete and edit pass
     * the whole item.
     */
    override fun onMyBookClick(item: MyBook) {
        viewModel.onMyBookClick(item.id)
    }

    override fun onDeleteClick(item: MyBook) {
        viewModel.deleteMyBook(item)
    }

    /**
     * Edit opens the reader with the item itself, the same navigation that a Content event
     * triggers.
     */
    override fun onEditClick(item: MyBook) {
        viewModel.navigateToBookReader(item)
    }

    /**
     * READ_EXTERNAL_STORAGE is checked together with WRITE_EXTERNAL_STORAGE. The directory picker
     * opens only if every requested permission is granted; otherwise nothing happens.
     */
    override fun onAddBookClick() {
        checkPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
        ) {
            it.onAllGranted {
                picker.pickDirectory(fileResultLauncher)
            }
        }
    }

    /**
     * Declared last but lazy. It is created on its first access in viewCreated, with this fragment
     * as the Callback.
     */
    private val myBookAdapter by lazy { MyBookAdapter(this) }
}
