package com.ixdevia.abookpro.challenges.profile

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ProfileFragment.setupObservers2Flow(fragment: Fragment, flow: Flow<ProfileViewModel.UiModel>) {
    // A newer model supersedes one still being handled.
    flow.collectLatest {
        // Spins until the fragment's view exists.
        while (fragment.view == null) { }
        with(binding){
            // Scheduled first so the next layout animates the submitted list.
            rvTopAudioBooks.scheduleLayoutAnimation()
            recyclerViewAdapter.submitList(it.topAudioBooks)
        }
    }
}
