/*
 * Keeps the play/pause icons in step with a Boolean flow, where true means a pause icon should be
 * shown. Each value sets a vector drawable on the mini player, and a regular icon plus a spoken
 * description on the main controls.
 */
package com.ixdevia.abookpro.bookinfo.player

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.appcompat.content.res.AppCompatResources
import com.ixdevia.abookpro.R
import kotlinx.coroutines.flow.Flow

internal suspend fun NewPlayerFragment.collectPlayPauseIcon(sharedFlow: Flow<Boolean>) {
    // Collection starts each time the lifecycle reaches STARTED and is cancelled when it falls
    // below. This call suspends until the lifecycle is destroyed.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        sharedFlow.collect { showPauseIcon ->
            // Spins until the fragment view is set
            while (view == null) { }
            val iconRes = if (showPauseIcon) R.drawable.ic_pause else R.drawable.ic_play
            val contentDescription =
                if (showPauseIcon) R.string.pause_content_description else R.string.play_content_description
            val vectorIconRes = if (showPauseIcon) R.drawable.ic_pause_vector else R.drawable.ic_play_vector
            val icon = AppCompatResources.getDrawable(requireContext(), iconRes)
            val miniPlayerVectorIcon = AppCompatResources.getDrawable(requireContext(), vectorIconRes)
            binding.miniPlayer.playPauseImage.setImageDrawable(miniPlayerVectorIcon)
            (binding.controlButtons.playPauseView as AppCompatImageView).apply {
                setImageDrawable(icon)
                setContentDescription(getString(contentDescription))
            }
        }
    }
}
