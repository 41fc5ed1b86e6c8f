/*
 * Drives the profile's achievements section from a flow of achievement lists, collected while the
 * fragment is STARTED: an empty list hides the section, and a non-empty list shows it and fills
 * the adapter.
 */
package com.ixdevia.abookpro.challenges.profile

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ixdevia.abookpro.entities.achievements.Achievement
import kotlinx.coroutines.flow.Flow

@Suppress("UnusedReceiverParameter")
suspend fun ProfileFragment.observeProfileAchievements(fragment:Fragment,flow: Flow<Any?>,profile: ProfileFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect {
            // Wait until the fragment's view has been created
            while (fragment.view == null){}
            val achievements = it as List<Achievement>
            profile.binding.achievements.root.visibility = if (achievements.isNotEmpty()) View.VISIBLE else View.GONE
            if (achievements.isNotEmpty()) {
                // At most three items are passed: five achievements give items 0 to 2, and two
                // give both.
                profile.achievementAdapter.setItems(achievements.subList(0, minOf(3, achievements.size)))
            }
        }
    }
}
