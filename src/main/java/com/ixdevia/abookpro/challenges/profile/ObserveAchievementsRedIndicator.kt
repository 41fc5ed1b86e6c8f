/*
 * Shows or hides the achievements red indicator from a flow of flags, collecting only while the
 * fragment is at least STARTED.
 */
package com.ixdevia.abookpro.challenges.profile

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

@Suppress("UnusedReceiverParameter")
suspend fun ProfileFragment.observeAchievementsRedIndicator(fragment: Fragment,flow: Flow<Any?>,profile: ProfileFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect {
            // Wait until the fragment's view has been created
            while (fragment.view == null){}
            // Every emission must be a Boolean; null or another type makes this cast throw.
            val hasInProgress = it as Boolean
            profile.binding.achievements.redIndicator.visibility = if (hasInProgress) View.VISIBLE else View.GONE
        }
    }
}
