/*
 * Shows the user's local books as a paged grid and lets them add a book by picking a folder of
 * audio files. Tapping the add button asks for a storage or media-audio permission. If it is
 * granted, a folder picker opens and the chosen tree goes to MyBookViewModel. Its uiState later
 * either opens the book editor with a freshly built Book or shows an error snackbar. Four
 * coroutines tied to the view lifecycle feed pages to the adapter, apply the sort chosen on a
 * separate screen, react to uiState and toggle the empty-list message.
 */
package com.ixdevia.abookpro.mybooks

import adapters.BookPagingAdapter
import app.analytics.AnalyticsManager
import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import bottomnav.BottomNavListener
import com.google.android.gms.internal.ads.TreeUriRelativePath
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.common.databinding.ItemMyBookBinding
import com.ixdevia.abookpro.common.recycler.viewholders.books.BookViewHolder
import com.ixdevia.abookpro.common.recycler.viewholders.books.BookViewHolder4
import com.ixdevia.abookpro.common.strategies.BookInfoSourceStrategy
import com.ixdevia.abookpro.core.dialogs.ActionBottomSheetDialog
import com.ixdevia.abookpro.core.dialogs.BookDialogListener
import com.ixdevia.abookpro.core.fragment.showErrorSnackbar
import com.ixdevia.abookpro.core.layoutmanagers.AdaptiveGridLayoutManager
import com.ixdevia.abookpro.core.navigation.getCurrentEntry
import com.ixdevia.abookpro.core.navigation.navigateWithDirections
import com.ixdevia.abookpro.core.paging.emptyStateFlow
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.BookLocationType
import com.ixdevia.abookpro.entities.sort.LocalBooksSortType
import com.ixdevia.abookpro.mybooks.databinding.FragmentMyBooksBinding
import com.ixdevia.abookpro.mybooks.sort.LocalBooksSortViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.Logger
import app.permission.PermissionCallback
import app.permission.registerForPermissions
import com.garvedex.abook.core.utils.filePicker.FilePicker as ImagePicker
import toolbar.ToolbarListener

/**
 * Acts as the row callback for the adapter, the permission callback for permissionRequester and
 * the listener for the delete dialog, so taps from all three come back into this class.
 */
@AndroidEntryPoint
class MyBooksFragment: Hilt_MyBooksFragment(R.layout.fragment_my_books), BookViewHolder.BookActionCallback,
    PermissionCallback, BookDialogListener {

    @Inject
    lateinit var toolbarListener: ToolbarListener

    @Inject
    lateinit var bottomNavListener: BottomNavListener

    @Inject
    lateinit var filePicker: ImagePicker

    @Inject
    lateinit var analyticManager: AnalyticsManager

    /**
     * Lazy, so the NavController is looked up only on first use, from view callbacks or onStop,
     * after the fragment is attached.
     */
    private val navigator by lazy {
        findNavController()
    }

    /**
     * Tied to the current fragment view; it is read only in onViewCreated and in the collectors
     * started there.
     */
    private val binding: FragmentMyBooksBinding by FragmentViewBindingProperty(this, FragmentMyBooksBinding::class.java)

    private val viewModel by viewModels<MyBookViewModel>()

    private val myBookAdapter by lazy { 
        // The fragment goes to the adapter, and the lambda builds each row from item_my_book,
        // wrapping it in BookViewHolder4 with the callback the adapter passes in.
        BookPagingAdapter(this) { parent, callback ->
            val binding = ItemMyBookBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_my_book,
                    parent,
                    false
                )
            )
            BookViewHolder4(binding, callback)
        }
    }

    /**
     * Scoped to the current back stack entry instead of this fragment, so the same instance
     * outlives a trip to the sort screen.
     */
    private val sortViewModel by viewModels<LocalBooksSortViewModel>(ownerProducer = { navigator.getCurrentEntry() })

    /**
     * Registered as a field initializer because the Activity Result API only accepts registration
     * before the fragment reaches STARTED.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ){
        // A cancelled picker returns no data, so nothing is loaded.
        val uri = it.data?.data ?: return@registerForActivityResult
        // The tree URI becomes the directory name that getLocalTracks takes. The outcome comes
        // back later through viewModel.uiState.
        val directoryName = TreeUriRelativePath.of(uri)
        viewModel.getLocalTracks(directoryName)
    }

    /**
     * Registered early for the same reason as the launcher; its result arrives in
     * onPermissionsGranted or onPermissionsDenied.
     */
    private val permissionRequester = registerForPermissions(this)

    /**
     * Dismissing the delete dialog leaves the book untouched.
     */
    override fun onDialogCancelled() {
    }

    /**
     * Runs on every return to this screen, so bars hidden elsewhere, as in onStop, come back.
     */
    override fun onResume() {
        super.onResume()
        toolbarListener.showToolbar()
        bottomNavListener.showBottomBar()
    }

    override fun onStop() {
        // Hidden for the book editor alone (it sets no bars itself); home and the tabs after this screen keep it
        if (navigator.currentDestination?.id == R.id.bookRedactorFragment) bottomNavListener.hideBottomBar()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticManager.logEvent("LOCAL_BOOKS_SCREEN_OPENED")
        toolbarListener.setToolbarTitle(getString(R.string.my_books_title))
        binding.apply {
            addBookButton.setOnClickListener {
                // From Android 13 (TIRAMISU), audio access is requested through READ_MEDIA_AUDIO;
                // older versions use READ_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissionRequester.launch(arrayOf(Manifest.permission.READ_MEDIA_AUDIO))
                } else {
                    permissionRequester.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
                }
            }

            filters.sort.setOnClickListener {
                // Kept under the sort screen, which hands the choice back through this entry's view model
                navigator.navigateWithDirections(MyBooksFragmentDirections.globalActionLocalBooksFilters(), NavOptions.Builder())
            }

            booksList.apply {
                adapter = myBookAdapter
                layoutManager =
                    AdaptiveGridLayoutManager(context)
            }
            // The RecyclerView is kept in a local, so the observer below does not reach through
            // binding after the view is gone.
            val list = booksList
            // myBookAdapter lives as long as the fragment, while the list dies with each view.
            // Clearing the adapter when the view is destroyed drops the link between them.
            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    list.adapter = null
                }
            })
        }

        // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts it
        // on return. collectLatest abandons an unfinished block when newer PagingData arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.myBooks.collectLatest {
                    // Busy-waits until the fragment view is attached
                    while (view == null) {
                    }
                    binding.apply {
                        myBookAdapter.submitData(it)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                sortViewModel.selectedSortType.collectLatest {
                    // Busy-waits until the fragment view is attached
                    while (view == null) {
                    }
                    // sortType is set before refresh, so the reload that refresh starts comes
                    // after the new value is in place.
                    viewModel.sortType = it
                    myBookAdapter.refresh()
                    // The when has no else branch, so a new LocalBooksSortType entry will not
                    // compile until a label is added here.
                    binding.filters.sort.text =
                        when (it) {
                            LocalBooksSortType.NEW -> getString(R.string.filter_new)
                            LocalBooksSortType.OLD -> getString(R.string.filter_old)
                            LocalBooksSortType.DESC -> getString(R.string.filter_alphabet_desc)
                            LocalBooksSortType.ASC -> getString(R.string.filter_alphabet_asc)
                        }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch{
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collectLatest { state->
                    // Busy-waits until the fragment view is attached
                    while (view == null) {
                    }
                    // Loading needs no action.
                    when(state){
                        is MyBookViewModel.UiState.Content ->  {
                            val tracks = state.tracks

                            // The id comes from the millisecond clock, so a book built at clock
                            // value 1234567 gets id 1234567. The book is only built here and
                            // handed to the editor as a navigation argument.
                            val book = Book().apply {
                                id = System.currentTimeMillis()
                                this.tracks = tracks
                                locationType = BookLocationType.MY_BOOK
                            }

                            val action = MyBooksFragmentDirections.actionGlobalBookRedactorFragment(book)
                            navigator.navigateWithDirections(action)
                        }
                        is MyBookViewModel.UiState.Empty -> {
                            // Shows the file-type error message for the chosen folder.
                            showErrorSnackbar(R.string.my_book_file_type_error, view)
                        }
                        is MyBookViewModel.UiState.Loading -> {

                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A value of true shows the empty-list message and false hides it.
                myBookAdapter.emptyStateFlow().collectLatest {
                    // Busy-waits until the fragment view is attached
                    while (view == null) {
                    }
                    binding.emptyListMessage.isVisible = it
                }
            }
        }
    }

    override fun onPermissionsGranted() {
        openStorage()
    }

    /**
     * ACTION_OPEN_DOCUMENT_TREE lets the user pick a whole directory; the result goes to
     * activityResultLauncher above.
     */
    private fun openStorage(){
        activityResultLauncher.launch(Intent(Intent.ACTION_OPEN_DOCUMENT_TREE))
    }

    /**
     * The dialog receives the book and this fragment as its listener; the deletion itself happens
     * in onBookSelected.
     */
    override fun onBookDelete(book: Book) {
        ActionBottomSheetDialog(
            requireContext().getString(R.string.delete_local_books_message),
            this,
            book
        ).show(childFragmentManager, ActionBottomSheetDialog::class.java.simpleName)
    }

    /**
     * A null record does nothing; otherwise the book is deleted through the view model.
     */
    override fun onBookSelected(record: Book?) {
        record?.let {
            viewModel.deleteMyBook(it)
        }
    }

    /**
     * A denial is only logged under the filePicker tag. No message is shown and the picker does
     * not open.
     */
    override fun onPermissionsDenied(notGrantedPermissions: Set<String>) {
        Logger.tag("filePicker")
        Logger.d(notGrantedPermissions.toString())
    }

    /**
     * Details, retry and favorite taps from rows have no effect on this screen.
     */
    override fun onBookDetails(book: Book) {
    }

    /**
     * Opens the book editor with this book as its argument, the same destination used for newly
     * built books.
     */
    override fun onBookShare(book: Book) {
        navigator.navigateWithDirections(MyBooksFragmentDirections.actionGlobalBookRedactorFragment(book))
    }

    /**
     * Opens the book info screen with a LocalBook strategy that carries only the book id.
     */
    override fun onBookOpen(book: Book) {
            navigator.navigateWithDirections(
                MyBooksFragmentDirections.toBooksInfo(
                    BookInfoSourceStrategy.LocalBook(book.id)
                )
            )
    }

    override fun onRetryDownload(record: Book) {
    }

    override fun onFavoriteToggle(book: Book) {
    }
}
