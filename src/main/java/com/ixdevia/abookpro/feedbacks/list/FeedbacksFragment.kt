/*
 * Shows a paged list of feedback for one book and lets the user send, edit, delete or report
 * entries and change sort and filters. onViewCreated wires the buttons to navigation or the view
 * model, then starts collectors bound to the view lifecycle for the paging data, sort type, empty
 * state, subscription and remaining time. Adapter row callbacks come back here to set the view
 * model's selection or to open the editor, the report screen or a delete dialog. Two flags, each
 * fed by its own flow, decide together whether the timer is shown.
 */
package com.ixdevia.abookpro.feedbacks.list

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import bottomnav.BottomNavListener
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.bookinfo.dialogs.ActionClickListener2
import com.ixdevia.abookpro.core.dialogs.AppDialogs
import com.ixdevia.abookpro.core.dialogs.ClickActions
import com.ixdevia.abookpro.core.navigation.getCurrentEntry
import com.ixdevia.abookpro.core.navigation.navigateWithDirections
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.core.viewmodel.assistedViewModel
import com.ixdevia.abookpro.entities.feedback.Feedback
import com.ixdevia.abookpro.entities.sort.FeedbackSortType
import com.ixdevia.abookpro.feedbacks.databinding.FragmentFeedbacksBinding
import com.ixdevia.abookpro.feedbacks.editor.setOnMessageChangeListener
import dagger.hilt.android.AndroidEntryPoint
import feedback.FeedbackViewHolder
import app.feedback.FeedbackAdapter
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.paging.LinearLoadStateAdapter as RetryLoadStateAdapter
import toolbar.ToolbarListener

/**
 * The fragment is its own refresh listener and row callback, so it passes itself to the swipe
 * layout and the adapter.
 */
@AndroidEntryPoint
class FeedbacksFragment : Hilt_FeedbacksFragment(R.layout.fragment_feedbacks),
    SwipeRefreshLayout.OnRefreshListener,
    FeedbackViewHolder.FeedbackCallback {

    @Inject
    lateinit var factory: FeedbacksViewModel.Factory

    internal val binding: FragmentFeedbacksBinding by FragmentViewBindingProperty(this, FragmentFeedbacksBinding::class.java)

    /**
     * The first lambda passes the current back stack entry and the second builds the model for the
     * book id from the arguments; navArgs is read only when that lambda runs, so its later
     * declaration is fine.
     */
    internal val viewModel: FeedbacksViewModel by assistedViewModel({ navigator.getCurrentEntry() }) {
        factory.create(navArgs.bookId)
    }

    private val navArgs: FeedbacksFragmentArgs by navArgs()

    /**
     * Lazy, so findNavController runs on first use rather than at construction, when the fragment
     * is not yet attached.
     */
    internal val navigator by lazy { findNavController() }

    @Inject
    lateinit var toolbarListener: ToolbarListener

    @Inject
    lateinit var bottomNavListener: BottomNavListener

    /**
     * One adapter instance serves the list, the footer's retry, swipe refresh and the empty-state
     * check.
     */
    internal val feedbacksAdapter by lazy {
        FeedbackAdapter(this)
    }

    /**
     * Passed to the editor as its starting text; null opens it with an empty string.
     */
    internal var pendingComment: String? = null

    /**
     * Both flags are kept so that either flow can change and updateTimerVisibility still sees the
     * latest of the other.
     */
    private var isSubscribed = false

    private var hasRemainingTime = false

    /**
     * The bars are hidden while this screen is resumed and shown again in onPause, so leaving the
     * screen restores them.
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

    /**
     * with(binding) lets the view ids below be used directly.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        feedbacksList.adapter = feedbacksAdapter.withLoadStateFooter(RetryLoadStateAdapter { feedbacksAdapter.retry() })

        swipeRefresh.setOnRefreshListener(this@FeedbacksFragment)
        // Signed in: the editor opens and its result is sent (below); signed out: the sign-in screen.
        sendFeedbackButton.setOnClickListener {
            viewModel.onSendFeedbackClick()
        }
        toolbar.setNavigationOnClickListener {
            navigator.navigateUp()
        }
        editCommentButton.setOnClickListener {
            navigator.navigateWithDirections(FeedbacksFragmentDirections.toEditor(pendingComment ?: ""))
        }
        filtersButton.setOnClickListener {
            navigator.navigateWithDirections(ActionOnlyNavDirections(R.id.toFilters))
        }
        setOnMessageChangeListener { emojis, message ->
            viewModel.sendFeedback(isEdit = emojis, feedbackText = message, value = binding.ratingBar.rating)
        }
        ratingBar.onRatingBarChangeListener = RatingBarListener(this@FeedbacksFragment)
        timer.setOnClickListener(ActionClickListener2(3, this, this@FeedbacksFragment))

        // submitData suspends; collectLatest cancels an older submission when newer paging data
        // arrives.
        viewModel.feedbacks.collectState { feedbacksAdapter.submitData(it) }

        viewLifecycleOwner.lifecycleScope.launch { collectUiEvents(viewModel.events) }
        viewLifecycleOwner.lifecycleScope.launch { collectFeedback(viewModel.selectedFeedback) }
        viewModel.sortTypeState.collectSortType()
        // Empty means the refresh has finished and no rows exist, for example NotLoading with 0
        // items gives true, while Loading with 0 items gives false, so the message stays hidden
        // during a load.
        feedbacksAdapter.loadStateFlow
            .map { loadStates -> loadStates.refresh is LoadState.NotLoading && feedbacksAdapter.itemCount == 0 }
            .collectLoadStates()
        viewModel.subscriptionState.collectSubscribed()
        viewModel.remainingTime.collectRemainingTime()
        viewModel.remainingTime.filterNotNull().collectState { FeedbacksCollect7Value(this@FeedbacksFragment, this@FeedbacksFragment).emit(it) }
    }

    override fun onRefresh() = with(binding) {
        // The spinner is cleared at once; the adapter then reloads from the first page.
        swipeRefresh.isRefreshing = false
        feedbacksAdapter.refresh()
    }

    override fun onItemSelected(feedback: Feedback) {
        // Opens the report screen for the tapped row's id.
        navigator.navigateWithDirections(
            FeedbacksFragmentDirections.toReport(feedback.id)
        )
    }

    override fun onItemBound(feedback: Feedback) {
        // The user's own bound row becomes the selection (it swaps Send for Edit); an edit tap
        // selects the row chosen.
        viewModel.selectedFeedback.value = feedback
    }

    override fun onItemEdited(feedback: Feedback) {
        // The selection is set before leaving so it matches the row whose message prefills the
        // editor.
        viewModel.selectedFeedback.value = feedback
        navigator.navigateWithDirections(
            FeedbacksFragmentDirections.toEditor(feedback.message)
        )
    }

    override fun onItemDeleted(feedback: Feedback) {
        // The view model deletes only on the positive button; the neutral button just closes the
        // dialog.
        AppDialogs.showClickDialog(
            parentFragmentManager,
            requireContext(),
            getString(R.string.delete_feedback_dialog_title),
            getString(R.string.delete_feedback_dialog_description),
            clickActions = ClickActions(
                onPositiveClickText = getString(R.string.delete),
                onPositiveClickAction = { viewModel.deleteFeedback(feedback.id) },
                onNeutralClickText = getString(R.string.cancel)
            )
        )
    }

    // Collects the latest value of the flow in the view's scope while the fragment is at least started.
    private inline fun <T> Flow<T>.collectState(crossinline action: suspend (T) -> Unit) {
        val flow = this
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs while the fragment is at least started, is cancelled on stop and
            // restarts from the flow on the next start; the outer job ends with the view.
            this@FeedbacksFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A still-running action is cancelled when a newer value arrives, so only the
                // latest value finishes.
                flow.collectLatest { action(it) }
            }
        }
    }

    private fun Flow<Feedback?>.collectSelected() = collectState { }

    private fun Flow<FeedbackSortType>.collectSortType() = collectState { sortType ->
        applySortType(sortType)
    }

    private fun Flow<Boolean>.collectLoadStates() = collectState { isEmpty ->
        binding.emptyMessage.isVisible = isEmpty
    }

    private fun Flow<Boolean>.collectSubscribed() = collectState { isEmoji ->
        isSubscribed = isEmoji
        // A true value hides the timer whatever time remains.
        updateTimerVisibility()
    }

    /**
     * The timer shows for any non-null value, including zero, unless the user is subscribed.
     */
    private fun Flow<Long?>.collectRemainingTime() = collectState { remainingTime ->
        hasRemainingTime = remainingTime != null
        updateTimerVisibility()
    }

    /**
     * With a remaining time of 0 and no subscription the timer shows; once either flag changes,
     * visibility is worked out again.
     */
    private fun updateTimerVisibility() {
        binding.timer.isVisible = hasRemainingTime && !isSubscribed
    }

    private fun Flow<DialogFragment?>.collectEvents() = collectState { dialog ->
        if (dialog == null) {
            // A null value shows nothing.
            return@collectState
        }
        // The dialog is shown with no tag.
        dialog.show(parentFragmentManager, null)
    }

}
