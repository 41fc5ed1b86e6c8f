/*
 * Shows a paged grid of books for one category, taking the source strategy, title and back-button
 * flag from the arguments bundle. viewCreated binds the view model, hands it the source, then
 * collects paged data into the adapter and the adapter's load states into progress and empty-state
 * views. The column count is worked out after layout from the RecyclerView width. Toolbar
 * visibility depends on the source type and the vertical-UI setting, and is set in onCreate and
 * again in onResume; onDestroyView hides the back button and shows the avatar again. Sources that
 * are not read-only get a selection tracker and can remove the selected books after a confirmation
 * dialog.
 */
package com.garvedex.abook.presentation.booksList

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.core.utils.AppSharedSettings
import com.garvedex.abook.core.utils.offAnimation
import com.garvedex.abook.core.utils.paging.isEmpty
import com.garvedex.abook.core.utils.paging.isLoading
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.AuthorStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.BookSeriesStrategyTablet
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.BookSourceStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.GenreStrategyTablet
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.ReaderStrategy
import com.garvedex.abook.presentation.books.common.BookClickListener
import com.garvedex.abook.presentation.books.common.UploadDataListener
import com.garvedex.abook.presentation.booksList.common.BooksListAdapter
import com.garvedex.abook.presentation.common.SelectableFragment
import com.garvedex.abook.presentation.common.booleanArg
import com.garvedex.abook.presentation.common.parcelableArg
import com.garvedex.abook.presentation.common.stringArg
import com.garvedex.abook.presentation.common.weak
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.FragmentBooksListBinding
import com.garvedex.abook.presentation.selections.tablet.SelectionDetailSelectCallback
import kotlinx.coroutines.flow.collectLatest
import org.kodein.di.generic.instance

class BooksListFragment : SelectableFragment<FragmentBooksListBinding>() {
    override val viewModelModule = BooksListViewModelModule.get(this)

    override val viewModel: BooksListContract.ViewModel by instance()
    private var selectionListener: SelectionDetailSelectCallback? by weak()

    private val categoryName by stringArg(ARG_BOOKS_CATEGORY_NAME)
    private val source by parcelableArg<BookSourceStrategy>(ARG_SOURCE)
    private val needBack by booleanArg(ARG_BACK_BUTTON)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement SelectionDetailSelectCallback, or this cast throws
        // ClassCastException.
        selectionListener = context as SelectionDetailSelectCallback
    }

    companion object {
        private const val ARG_BOOKS_CATEGORY_NAME = "arg_books_category_name"
        private const val ARG_SOURCE = "arg_data_source"
        private const val ARG_BACK_BUTTON = "arg_back_button"

        /**
         * needBack defaults to true; the values are read back lazily through the argument
         * delegates declared above.
         */
        fun newInstance(
            categoryName: String,
            strategy: BookSourceStrategy,
            needBack: Boolean = true
        ) =
            BooksListFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_BOOKS_CATEGORY_NAME, categoryName)
                    putParcelable(ARG_SOURCE, strategy)
                    putBoolean(ARG_BACK_BUTTON, needBack)
                }
            }
    }

    /**
     * Lazy because it needs viewModel and the source argument. It is given the negation of
     * source.readOnly, the same flag that decides whether initTracker runs in viewCreated.
     */
    override val adapter by lazy { BooksListAdapter(viewModel as BookClickListener, !source.readOnly, source) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tablet genre and series lists never show the toolbar; author and reader lists hide it
        // only when the vertical UI setting is off.
        if(source is GenreStrategyTablet || source is BookSeriesStrategyTablet) {
            toolbarListener.hideToolbar()
        }
        if(!AppSharedSettings(requireContext()).isNeedUseVerticalUI
            && (source is AuthorStrategy || source is ReaderStrategy)
        ) {
            toolbarListener.hideToolbar()
        }
    }

    override fun viewCreated(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        binding.uploadDataListener = viewModel as UploadDataListener
        binding.rvBooks.adapter = adapter
        // The selection tracker is only attached for editable sources, which is what makes
        // showRemoveDialog reachable.
        if (!source.readOnly) initTracker(view!!.findViewById<RecyclerView>(R.id.rvBooks))
        // Gives the view model its source before the collectors below start asking for books.
        viewModel.updateSource(source)
        setupListRecycle()

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // collectLatest cancels the handling of an older PagingData when a newer one arrives;
            // null emissions are skipped.
            viewModel.getBooks().collectLatest {
                it?.let { data -> adapter.submitData(data) }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            adapter.loadStateFlow.collectLatest { loadStates ->
                val isListEmpty = loadStates.isEmpty() == true
                val isLoading = loadStates.isLoading()
                binding.progress.visibility = if (isLoading) View.VISIBLE else View.GONE
                binding.ivNotFound.visibility = if (isListEmpty) View.VISIBLE else View.GONE
                binding.tvMessage.visibility = if (isListEmpty) View.VISIBLE else View.GONE
            }
        }

        binding.swipeRefresh.setOnRefreshListener {
            /*refresh data after pull to refresh gesture*/
            adapter.refresh()
            // The swipe spinner is dismissed at once; loading progress is then shown by the
            // load-state collector above.
            binding.swipeRefresh.isRefreshing = false
        }
    }

    private fun setupListRecycle() {
        binding.rvBooks.offAnimation()

        // Posted so the width is read after layout. Example: width 1000 px, spacing 48 px, item
        // 300 px gives (1000 - 48) / 300 = 3 columns. A resource failure falls back to 3, and a
        // width smaller than the spacing gives zero or less, which is clamped to 1.
        binding.rvBooks.post {
            if (isDetached) return@post

            val columnCount = try {
                val screenWidth = binding.rvBooks.width - resources.getDimensionPixelOffset(R.dimen.default_spacing_24dp)
                val itemWidth = resources.getDimensionPixelOffset(R.dimen.list_item_book_width)
                screenWidth / (itemWidth)
            } catch (e: Exception) {
                3
            }.let { if (it <= 0) 1 else it }

            val layoutManager = GridLayoutManager(context, columnCount)
            binding.rvBooks.layoutManager = layoutManager
        }
    }

    override fun onResume() {
        super.onResume()
        selectionListener?.onSelected(categoryName)
        // Repeats the onCreate rules but also shows the toolbar in every other case, so returning
        // to this fragment always sets the toolbar's visibility again.
        if(source is GenreStrategyTablet || source is BookSeriesStrategyTablet) {
            toolbarListener.hideToolbar()
        } else if(!AppSharedSettings(requireContext()).isNeedUseVerticalUI
            && (source is AuthorStrategy || source is ReaderStrategy)
        ) {
            toolbarListener.hideToolbar()
        } else {
            toolbarListener.showToolbar()
        }
        drawToolbarState()
    }

    private fun drawToolbarState() {
        toolbarListener.apply {
            setPageTitle(categoryName)
            setTitle(categoryName)
            showHideLeftButton(needBack)
            showHideProfileAvatar(false)
        }
    }

    /**
     * Only the tablet genre and series sources show the toolbar again here; author and reader
     * lists leave it as they set it.
     */
    override fun onDestroyView() {
        toolbarListener.apply {
            showHideLeftButton(false)
            showHideProfileAvatar(true)
            if(source is GenreStrategyTablet || source is BookSeriesStrategyTablet) {
                showToolbar()
            }
        }
        super.onDestroyView()
    }

    override fun showRemoveDialog() {
        AlertDialog.Builder(requireContext(), R.style.QuestionAlertDialog)
            .setMessage(resources.getString(R.string.remove_selected_books))
            .setPositiveButton(resources.getString(R.string.positive_dialog_button)) { _: DialogInterface, _: Int ->
                val selectedBooks = tracker?.selection?.toList()
                tracker?.clearSelection()
                viewModel.removeSelectedBooks(selectedBooks!!)
                toolbarListener.hideSelectionToolbar()
            }
            .setNegativeButton(resources.getString(R.string.negative_dialog_button), null)
            .show()
    }
}
