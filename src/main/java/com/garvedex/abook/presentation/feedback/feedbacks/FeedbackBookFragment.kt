/*
 * Shows a book's paged feedback comments and lets the user rate the book, add, edit or delete
 * their own comment, and choose sort and filter options. The Kodein module builds the view model,
 * paging config and data factory from the book id passed in the arguments. LiveData from
 * FeedbackBookViewModel drives the list, the own-comment state and the send and delete results.
 * The activity-scoped FilterViewModel supplies the sort and filter choices, and a sort change
 * triggers a reload. The rating and message live in fragment fields and go to the view model when
 * the comment editor returns a result.
 */
package com.garvedex.abook.presentation.feedback.feedbacks

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvedex.abook.core.presentation.ArgDelegate
import com.garvedex.abook.core.presentation.viewModel.ViewModelFactory
import com.garvedex.abook.core.utils.gone
import com.garvedex.abook.core.utils.oneString
import com.garvedex.abook.core.utils.setDrawableEndRes
import com.garvedex.abook.core.utils.visible
import com.garvedex.abook.domain.entity.feedback.Comment
import com.garvedex.abook.presentation.feedback.comment_editor.setOnMessageResultListener
import com.garvedex.abook.presentation.feedback.common.CommentAdapter
import com.garvedex.abook.presentation.feedback.common.dialogs.DefaultDialog
import com.garvedex.abook.presentation.feedback.common.dialogs.ErrorAlertDialog
import com.garvedex.abook.presentation.feedback.common.dialogs.SuccessAlertDialog
import com.garvedex.abook.presentation.feedback.common.paging.CommentsDataFactory
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.FragmentFeedbackBookBinding
import com.garvedex.abook.presentation.sort.FilterNavFlow
import com.garvedex.abook.presentation.sort.FilterViewModel
import com.garvedex.abook.presentation.sort.SortType
import com.garvedex.abook.presentation.utils.SimpleToolbarListener
import com.garvedex.core.presentation.fragment.BaseFragment
import kotlinx.coroutines.CoroutineScope
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton
import kotlin.coroutines.CoroutineContext

/**
 * Implements CommentAdapter.Callback so that delete, edit and own-comment events from list rows
 * come back here; the coroutine scope is tied to the fragment's lifecycleScope.
 */
class FeedbackBookFragment : BaseFragment<FragmentFeedbackBookBinding>(), CommentAdapter.Callback,
    CoroutineScope {

    override val kodeinModule: Kodein.Module =
        Kodein.Module(this::class.java.simpleName) {

            bind<ViewModelProvider.Factory>() with singleton { ViewModelFactory(kodein.direct) }

            // A provider, not a singleton, so each request builds a new CommentsDataFactory and
            // reads bookId at that moment.
            bind<CommentsDataFactory>() with provider {
                CommentsDataFactory(bookId, instance())
            }

            // Pages hold 10 items, the first load also asks for 10, and placeholders are enabled.
            bind<PagedList.Config>() with provider {
                PagedList.Config.Builder()
                    .setEnablePlaceholders(true)
                    .setInitialLoadSizeHint(10)
                    .setPageSize(10)
                    .build()
            }

            bind<ViewModel>(tag = "FilterViewModel") with provider {
                FilterViewModel()
            }

            bind<ViewModel>(tag = "FeedbackBookViewModel") with provider {
                FeedbackBookViewModel(
                    bookId,
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance()
                )
            }
        }

    /**
     * Read from the arguments bundle under KEY_BOOK_ID, which newInstance fills in; it is
     * nullable, so the view model and data factory receive a Long? as well.
     */
    val bookId: Long? by ArgDelegate(this, KEY_BOOK_ID)

    private val commentAdapter by lazy { CommentAdapter(this) }

    /**
     * The user's own comment text. It is empty until renderMyComment or an editor result sets it,
     * and it is cleared after a delete; it seeds the editor.
     */
    private var message: String = ""

    override val viewModel by lazy {
        ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>())
            .get(FeedbackBookViewModel::class.java)
    }
    /**
     * Scoped to the activity rather than the fragment, so any other screen in the same activity
     * that asks for FilterViewModel gets this instance and its sort and filter state.
     */
    private val filterViewModel by lazy {
        ViewModelProvider(requireActivity(), direct.instance<ViewModelProvider.Factory>())
            .get(FilterViewModel::class.java)
    }

    /**
     * Last value from the rating bar; 0 means nothing is selected, and the add and edit buttons
     * are then disabled.
     */
    private var rating: Float = 0f

    override val coroutineContext: CoroutineContext
        get() = lifecycleScope.coroutineContext

    /**
     * The UI is set up before the observers subscribe, so the adapter is attached and the add
     * state is in place before the first list or own comment arrives.
     */
    override fun viewCreated(savedInstanceState: Bundle?) {
        setupUI()
        setupListeners()
        setupObservers()
        setupFilterObservers()
    }

    /**
     * Runs on every start because the toolbar belongs to the activity and another screen may have
     * changed it.
     */
    override fun onStart() {
        super.onStart()
        (activity as? SimpleToolbarListener)?.run { this@FeedbackBookFragment.setupToolbar(this) }
    }

    private fun setupToolbar(toolbarListener: SimpleToolbarListener) {
        toolbarListener.setOnNavigationClickListener { viewModel.goBack() }
        toolbarListener.setTitle("")
        toolbarListener.setToolbarMenu(null)
    }

    private fun setupUI() {
        setSendAction()
        setupRecycler()
    }

    private fun setupObservers() {
        viewModel.run {
            getComments().observe(viewLifecycleOwner, Observer { renderComments(it) })
            myComment.observe(viewLifecycleOwner, Observer { renderMyComment(it) })
            getSendingStatus().observe(viewLifecycleOwner, Observer { onSendSuccess(it) })
            deletedStatus.observe(viewLifecycleOwner, Observer { onDeleteSuccess(it) })
        }
    }

    private fun setupFilterObservers() {
        filterViewModel.run {
            sort.observe(viewLifecycleOwner, Observer { applySort(it) })
            filtersList.observe(viewLifecycleOwner, Observer { renderFilters(it) })
        }
    }

    /**
     * Re-renders and reloads only when updateAllSort returns true, so a repeated emission of the
     * same LiveData value, for example after the view is recreated, causes no extra reload.
     */
    private fun applySort(sort: SortType) {
        if (viewModel.updateAllSort(sort)) {
            renderSort(sort)
            viewModel.reload()
        }
    }

    /**
     * Turns the selected ids into labels and joins them with oneString; for example, oneStar and
     * onlyWithMessage give "1" and the only-with-message string.
     */
    private fun renderFilters(it: List<Int>) = binding.sortPanel.filters.run {
        text = getStringById(it).oneString
        setDrawableEndRes(R.drawable.ic_star_blue_compound)
    }

    /**
     * On success the list reloads so the new or updated comment appears; false shows the shared
     * error dialog.
     */
    private fun onSendSuccess(it: Boolean) {
        if (it) {
            SuccessAlertDialog.showContent(
                context,
                getString(R.string.success_feedback_title),
                getString(R.string.success_feedback_subtitle)
            )
            viewModel.reload()
        } else {
            showErrorDialog()
        }
    }

    /**
     * A successful delete returns the screen to the add state; setting the rating to 0 also fires
     * the rating listener, which disables the buttons again.
     */
    private fun onDeleteSuccess(it: Boolean) {
        if (it) {
            viewModel.reload()
            message = ""
            binding.ratingBar.rating = 0f
            setSendAction()
        } else {
            showErrorDialog()
        }
    }

    private fun showErrorDialog() {
        ErrorAlertDialog.showContent(
            context,
            getString(R.string.error_feedback_title),
            getString(R.string.error_feedback_subtitle)
        )
    }

    private fun renderComments(it: PagedList<Comment>) {
        commentAdapter.submitList(it)
    }

    /**
     * Fills the rating bar and the stored message from the user's existing comment, then switches
     * to the edit button.
     */
    private fun renderMyComment(it: Comment) = binding.ratingBar.run {
        rating = it.rating
        message = it.message
        setEditState()
    }

    /**
     * The add and edit buttons differ only in the isUpdate flag passed to the editor.
     */
    private fun setupListeners() {
        binding.btnAddComment.setOnClickListener {
            viewModel.showCommentEditor(message, false)
        }
        binding.btnEditComment.setOnClickListener {
            viewModel.showCommentEditor(message, true)
        }
        binding.sortPanel.apply {
            filters.setOnClickListener { viewModel.navigateToFilters() }
            sort.setOnClickListener { viewModel.navigateToSort() }
        }
        // The editor result picks update or send by isUpdate and uses the current rating field,
        // not the comment's old rating.
        setOnMessageResultListener { message, isUpdate ->
            if (isUpdate) viewModel.updateFeedback(rating, message)
            else viewModel.sendFeedback(rating, message)
            this.message = message
        }
        // Any rating above 0 enables adding or editing; for example, 0.5 enables them and 0
        // disables them, in the row buttons as well.
        binding.ratingBar.setOnRatingBarChangeListener { _, value, _ ->
            this.rating = value
            val isEnableEditButtons = value > 0f
            binding.btnAddComment.isEnabled = isEnableEditButtons
            binding.btnEditComment.isEnabled = isEnableEditButtons
            commentAdapter.setEnabledEditButton(isEnableEditButtons)
        }
    }

    private fun renderSort(sortType: SortType) {
        binding.sortPanel.sort.text = sortType.getSortTitle(context, FilterNavFlow.FEEDBACKS)
    }

    private fun setupRecycler() = binding.feedbackList.run {
        layoutManager = LinearLayoutManager(context)
        adapter = commentAdapter
    }

    /**
     * The delete button stays hidden in both states; deleting is reached only through the
     * adapter's onDelete.
     */
    private fun setEditState() {
        binding.btnEditComment.visible()
        binding.btnAddComment.gone()
        binding.btnDeleteComment.gone()
    }

    private fun setSendAction() {
        binding.btnAddComment.visible()
        binding.btnDeleteComment.gone()
        binding.btnEditComment.gone()
    }

    /**
     * Deletion runs only after the user confirms in the dialog.
     */
    override fun onDelete(item: Comment) {
        DefaultDialog.showContent(
            context,
            R.string.delete_dialog_title,
            R.string.delete_dialog_description,
            R.string.delete_comment
        ) { viewModel.deleteComment(item.id) }
    }

    /**
     * Ignores the row item and opens the editor with the stored message, the same as the edit
     * button.
     */
    override fun onEdit(item: Comment) {
        viewModel.showCommentEditor(message, true)
    }

    override fun getMyComment(item: Comment) {
        viewModel.setMyComment(item)
    }

    /**
     * Maps filter ids to labels in their original order; an unknown id gives null and is dropped,
     * so the result can be shorter than the input.
     */
    private fun getStringById(ids: List<Int>): List<String> {
        val strings = mutableListOf<String>()
        ids.forEach {
            val string: String? = when (it) {
                R.id.all -> getString(R.string.filter_all_feedbacks)
                R.id.oneStar -> "1"
                R.id.twoStar -> "2"
                R.id.threeStar -> "3"
                R.id.fourStar -> "4"
                R.id.fiveStar -> "5"
                R.id.onlyWithMessage -> getString(R.string.filter_only_with_message)
                else -> null
            }
            if (string != null) strings.add(string)
        }
        return strings
    }

    companion object {
        private const val KEY_BOOK_ID = "KEY_BOOK_ID"

        /**
         * Puts the book id in the arguments so it survives fragment recreation and can be read
         * through ArgDelegate.
         */
        fun newInstance(bookId: Long) =
            FeedbackBookFragment().apply {
                arguments = bundleOf(KEY_BOOK_ID to bookId)
            }
    }
}
