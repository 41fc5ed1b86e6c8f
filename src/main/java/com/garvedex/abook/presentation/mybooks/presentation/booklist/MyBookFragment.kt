/*
 * Shows the user's own books in a grid and lets them add one by picking a directory of audio
 * files. The fragment declares its own Kodein module that binds a view-model factory and two
 * tagged view models. MyBookViewModel is scoped to the fragment, while FilterViewModel is scoped
 * to the activity, so a sort chosen on another screen reaches this list. The add button checks
 * storage permission, opens a directory picker and hands the chosen Uri to the view model. Its
 * events then either open the book editor or show an error toast.
 */
package com.garvedex.abook.presentation.mybooks.presentation.booklist

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isGone
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garvedex.abook.core.presentation.checkPermissions
import com.garvedex.abook.core.presentation.makeResultLauncher
import com.garvedex.abook.core.presentation.onAllGranted
import com.garvedex.abook.core.presentation.showShortToast
import com.garvedex.abook.core.presentation.viewModel.ViewModelFactory
import com.garvedex.abook.core.utils.filePicker.FilePicker
import com.garvedex.abook.core.utils.offAnimation
import com.garvedex.abook.core.utils.setupGridLayoutManager
import com.garvedex.abook.domain.entity.mybooks.AbstractMyBook
import com.garvedex.abook.domain.entity.mybooks.MyBook
import com.garvedex.abook.presentation.ToolbarListener
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.FragmentMyBookBinding
import com.garvedex.abook.presentation.mybooks.presentation.booklist.common.ItemDecoration
import com.garvedex.abook.presentation.mybooks.presentation.booklist.common.MyBookAdapter
import com.garvedex.abook.presentation.sort.FilterNavFlow
import com.garvedex.abook.presentation.sort.FilterViewModel
import com.garvedex.abook.presentation.sort.SortType
import com.garvedex.core.presentation.fragment.BaseFragment
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton
import timber.log.Timber

class MyBookFragment : BaseFragment<FragmentMyBookBinding>(), MyBookAdapter.Callback {

    /**
     * The module is named after the class's simple name. The provider bindings build a new view
     * model whenever they are resolved, and ViewModelProvider keeps one instance per owner.
     * MyBookViewModel's five dependencies come from elsewhere in the Kodein graph.
     */
    override val kodeinModule = Kodein.Module(this::class.java.simpleName) {
        bind<ViewModelProvider.Factory>() with singleton { ViewModelFactory(kodein.direct) }
        bind<ViewModel>("FilterViewModel") with provider { FilterViewModel() }
        bind<ViewModel>("MyBookViewModel") with provider {
            MyBookViewModel(instance(), instance(), instance(), instance(), instance())
        }
    }

    private val toolbarListener: ToolbarListener by instance()
    private val filePicker = FilePicker()
    private val myBookAdapter: MyBookAdapter by lazy {
        MyBookAdapter(this)
    }
    /**
     * The launcher is created during field initialization, so it is registered before the fragment
     * starts. A result with null data, such as a cancelled pick, is ignored.
     */
    private val fileResultLauncher: ActivityResultLauncher<Intent> =
        makeResultLauncher() { result ->
            result.data?.also { getAudioFilesFromDirectory(it) }
        }
    override val viewModel: MyBookViewModel by lazy {
        ViewModelProvider(
            this,
            direct.instance<ViewModelProvider.Factory>()
        )[MyBookViewModel::class.java]
    }
    /**
     * The activity is the owner, so every fragment in the same activity gets the same instance.
     * Being lazy, it must first be read after the fragment is attached, which setupObservers does.
     */
    private val filterViewModel: FilterViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            direct.instance<ViewModelProvider.Factory>()
        )[FilterViewModel::class.java]
    }

    /**
     * Listeners, recycler and observers are wired on each view creation, and the observers are
     * bound to the view lifecycle.
     */
    override fun viewCreated(savedInstanceState: Bundle?) {
        setupListeners()
        setupRecycler()
        setupObservers()
    }

    override fun onStart() {
        super.onStart()
        setupToolbar()
    }

    private fun setupRecycler() {
        binding.booksList.apply {
            // Both values are pixel sizes from dimension resources. The grid layout uses them to
            // size its columns.
            val space = resources.getDimensionPixelOffset(R.dimen.default_spacing_24dp)
            val imageWidth = resources.getDimensionPixelOffset(R.dimen.list_item_book_width)
            adapter = myBookAdapter
            addItemDecoration(ItemDecoration())
            offAnimation()
            setupGridLayoutManager(isDetached, imageWidth, space)
        }
    }

    /**
     * The picker opens only when every requested permission is granted. A denial falls through
     * with no feedback here.
     */
    private fun getAudioFiles() {
        checkPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, emptyArray()
        ) { permissions ->
            permissions.onAllGranted {
                filePicker.pickDirectory(fileResultLauncher)
            }
        }
    }

    private fun setupListeners() {
        binding.btnAddBook.setOnClickListener {
            getAudioFiles()
        }
        binding.filters.sort.setOnClickListener {
            viewModel.navigateToFilter()
        }
    }

    private fun setupToolbar() {
        toolbarListener.run {
            setTitle(getString(R.string.my_books_title))
            showHideLeftButton(true)
            showHideProfileAvatar(false)
        }
    }

    private fun setupObservers() {
        viewModel.myBooks.observe(viewLifecycleOwner) { list ->
            myBooksListObs(list)
        }

        // Each sort emission updates the button label and reloads the list. LiveData redelivers
        // its current value on observe, so a recreated view reapplies the last sort.
        filterViewModel.sort.observe(viewLifecycleOwner) {
            applyFilters(it)
        }
        viewModel.event.observe(viewLifecycleOwner, ::onEvent)
    }

    /**
     * Content tracks are converted to a MyBook with the current context before the editor opens.
     * LocalTracksNotFound only shows a toast.
     */
    private fun onEvent(event: MyBookViewModel.Event) {
        when (event) {
            is MyBookViewModel.Event.Content -> viewModel.navigateToBookRedactor(
                event.tracks.toMyBook(context)
            )
            is MyBookViewModel.Event.LocalTracksNotFound -> showShortToast(R.string.my_book_file_type_error)
        }
    }

    private fun applyFilters(it: SortType) {
        binding.filters.sort.text = it.getSortTitle(context, FilterNavFlow.MY_BOOKS)
        viewModel.setupMyBook(it)
    }

    private fun myBooksListObs(list: List<AbstractMyBook>) {
        with(binding) {
            myBookAdapter.submitList(list)
            // The empty-list message is visible only while the submitted list is empty.
            emptyListMessage.isGone = list.isNotEmpty()
        }
    }

    override fun onMyBookClick(item: MyBook) {
        viewModel.navigateToBook(item.id)
    }

    override fun onDeleteClick(item: MyBook) {
        viewModel.deleteMyBook(item)
    }

    override fun onEditClick(item: MyBook) {
        viewModel.navigateToBookRedactor(item)
    }

    /**
     * This callback only logs and triggers no navigation.
     */
    override fun onAddBookClick() {
        Timber.tag(TAG).d("onAddBookClick")
    }

    private fun getAudioFilesFromDirectory(uri: Uri) {
        viewModel.getLocalTracks(uri)
    }

    companion object {

        private const val TAG = "MyBookFragment"
        fun getInstance() = MyBookFragment()
    }
}
