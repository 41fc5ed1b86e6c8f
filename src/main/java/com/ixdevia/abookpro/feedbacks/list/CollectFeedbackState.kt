/*
 * Collects a Boolean flow only while the fragment is at least STARTED and restarts collection
 * whenever it is started again.
 */
package com.ixdevia.abookpro.feedbacks.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectFeedbackState(
    fragment: Fragment,
    flow: Flow<Boolean>,
    feedbacksFragment: FeedbacksFragment
) = fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
    // collectLatest cancels an unfinished emit when a newer value arrives.
    flow.collectLatest(FeedbacksCollect5Value(fragment, feedbacksFragment)::emit)
}
