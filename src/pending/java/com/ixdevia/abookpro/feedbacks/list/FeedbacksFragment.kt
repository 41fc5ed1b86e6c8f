package com.ixdevia.abookpro.feedbacks.list

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import bottomnav.BottomNavListener
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.core.dialogs.AppDialogs
import com.ixdevia.abookpro.core.dialogs.ClickActions
import com.ixdevia.abookpro.core.navigation.getCurrentEntry
import com.ixdevia.abookpro.core.navigation.navigateWithDirections
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.core.viewmodel.assistedViewModel
import com.ixdevia.abookpro.entities.feedback.Feedback
import com.ixdevia.abookpro.feedbacks.databinding.FragmentFeedbacksBinding
import com.ixdevia.abookpro.feedbacks.editor.setOnMessageChangeListener
import dagger.hilt.android.AndroidEntryPoint
import feedback.FeedbackViewHolder
import app.feedback.FeedbackAdapter
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.paging.LinearLoadStateAdapter as RetryLoadStateAdapter
import toolbar.ToolbarListener

@AndroidEntryPoint
class FeedbacksFragment : Hilt_FeedbacksFragment(R.layout.fragment_feedbacks),
    SwipeRefreshLayout.OnRefreshListener,
    FeedbackViewHolder.FeedbackCallback {

    @Inject
    lateinit var factory: FeedbacksViewModel.Factory

    private val binding: FragmentFeedbacksBinding by FragmentViewBindingProperty(this, FragmentFeedbacksBinding::class.java)

    /**
     * The ViewModel is scoped to the current back stack entry, and the factory reads bookId from
     * the fragment's arguments when it runs.
     */
    private val viewModel: FeedbacksViewModel by assistedViewModel({ navigator.getCurrentEntry() }) {
        factory.create(navArgs.bookId)
    }

    private val navArgs: FeedbacksFragmentArgs by navArgs()

    /**
     * Lazy because the NavController can only be found once the fragment is attached.
     */
    private val navigator by lazy { findNavController() }

    @Inject
    lateinit var toolbarListener: ToolbarListener

    @Inject
    lateinit var bottomNavListener: BottomNavListener

    /**
     * Created once per fragment instance and reattached to each new view in onViewCreated.
     */
    private val feedbacksAdapter by lazy {
        FeedbackAdapter(this)
    }

    /**
     * A null comment is sent or edited as an empty string.
     */
    private var pendingComment: String? = null

    override fun onResume() {
        super.onResume()
        toolbarListener.showToolbar()
        bottomNavListener.showBottomBar()
    }

    override fun onPause() {
        super.onPause()
        toolbarListener.hideToolbar()
        bottomNavListener.hideBottomBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        // The footer reflects append load states; its retry button retries the adapter's failed
        // load.
        feedbacksList.adapter = feedbacksAdapter.withLoadStateFooter(RetryLoadStateAdapter { feedbacksAdapter.retry() })

        swipeRefresh.setOnRefreshListener(this@FeedbacksFragment)
        sendFeedbackButton.setOnClickListener {
            viewModel.sendFeedback(
                isSubscribed = viewModel.isSubscribed.value,
                comment = pendingComment ?: "",
                rating = binding.ratingBar.rating
            )
        }
        toolbar.setNavigationOnClickListener {
            navigator.navigateUp()
        }
        editCommentButton.setOnClickListener {
            viewModel.navigateToEditor(pendingComment ?: "")
        }
        filtersButton.setOnClickListener {
            viewModel.requestFilter()
        }
        setOnMessageChangeListener { emojis, message ->
            viewModel.sendFeedback(isSubscribed = emojis, comment = message, rating = binding.ratingBar.rating)
        }
        ratingBar.onRatingBarChangeListener = RatingBarListener(this@FeedbacksFragment)
        timer.setOnClickListener { viewModel.requestCharges() }

        // collectLatest cancels a pending submitData when a newer PagingData arrives, so only the
        // latest generation stays on screen.
        viewModel.feedbacks.collectState { feedbacksAdapter.submitData(it) }

        viewModel.events.collectEvents()
        viewModel.selectedFeedback.collectSelected()
        viewModel.sortTypeState.collectSortType()
        // The empty state shows only after a refresh ends without error and yields zero items;
        // while loading or after a failed refresh it stays hidden.
        feedbacksAdapter.loadStateFlow
            .map { loadStates -> loadStates.refresh is LoadState.NotLoading && feedbacksAdapter.itemCount == 0 }
            .collectLoadStates()
        viewModel.isSubscribed.collectSubscribed()
        viewModel.remainingTime.collectRemainingTime()
    }

    override fun onRefresh() = with(binding) {
        // The spinner is hidden at once; reload progress comes from the adapter's load states, not
        // from swipeRefresh.
        swipeRefresh.isRefreshing = false
        feedbacksAdapter.refresh()
    }

    override fun onItemSelected(feedback: Feedback) {
        navigator.navigateWithDirections(
            FeedbacksFragmentDirections.toReport(feedback.id)
        )
    }

    override fun onItemBound(feedback: Feedback) {
        // The last bound item becomes the selection, so it follows binding during scrolling rather
        // than taps.
        viewModel.selectedFeedback.value = feedback
    }

    override fun onItemDeleted(feedback: Feedback) {
        navigator.navigateWithDirections(
            FeedbacksFragmentDirections.toEditor(feedback.message)
        )
    }

    override fun onItemEdited(feedback: Feedback) {
        AppDialogs.showClickDialog(
            parentFragmentManager,
            requireContext(),
            getString(R.string.delete_feedback_dialog_title),
            getString(R.string.delete_feedback_dialog_description),
            clickActions = ClickActions(
                positiveClickText = getString(R.string.delete),
                positiveClickAction = { viewModel.deleteFeedback(feedback) },
                neutralClickText = getString(R.string.cancel)
            )
        )
    }

    // Collects the latest value of the flow in the view's scope while the fragment is at least started.
    private inline fun <T> Flow<T>.collectState(crossinline action: suspend (T) -> Unit) {
        val flow = this
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the fragment drops below STARTED and restarts on the next
            // start. Being launched in the view's scope, it also ends when the view is destroyed.
            this@FeedbacksFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collectLatest { action(it) }
            }
        }
    }

    private fun Flow<Feedback?>.collectSelected() = collectState { }

    private fun Flow<SortType>.collectSortType() = collectState { sortType ->
        binding.toolbar.title = getString(sortType.stringRes)
    }

    private fun Flow<Boolean>.collectLoadStates() = collectState { isEmpty ->
        binding.errorGroup.isVisible = isEmpty
    }

    private fun Flow<Boolean>.collectSubscribed() = collectState { isEmoji ->
        binding.commentBox.imageButton.isVisible = !isEmoji
    }

    /**
     * The timer shows for any non-null value, including zero.
     */
    private fun Flow<Long?>.collectRemainingTime() = collectState { remainingTime ->
        binding.timer.isVisible = remainingTime != null
    }

    private fun Flow<DialogFragment?>.collectEvents() = collectState { dialog ->
        if (dialog == null) {
            return@collectState
        }
        dialog.show(parentFragmentManager, null)
    }

}
