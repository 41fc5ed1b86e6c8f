/*
 * Shows the player's playlist as a list in a bottom sheet and lets the user jump to a track. The
 * PlayerViewModel's playlist flow is collected while the view is STARTED, and each emission
 * replaces the adapter contents and scrolls to the selected item. Tapping a row calls back into
 * onTrackSelected, which seeks the shared controller and closes the sheet.
 */
package com.ixdevia.abookpro.bookinfo.portrait.dialogs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdevia.abookpro.bookinfo.databinding.DialogTracksBinding
import com.ixdevia.abookpro.bookinfo.player.PlayerViewModel
import com.ixdevia.abookpro.core.dialogs.BaseBottomSheetFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PlaylistDialog :
    Hilt_PlaylistDialog<DialogTracksBinding>(DialogTracksBinding::inflate),
    PlaylistAdapter.OnTrackSelectedListener {

    private val playlistAdapter by lazy { PlaylistAdapter(this) }
    /**
     * Scoped to the host activity, so this controller is the one the activity's player uses.
     */
    private val playerViewModel by activityViewModels<PlayerViewModel>()

    override fun onTrackSelected(position: Int) {
        playerViewModel.controller.seekToTrack(position, 0L)
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.playlist.apply {
            adapter = playlistAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        // If setting up collection throws, the sheet closes instead of staying open empty.
        runCatching {
            with(playerViewModel) {
                viewLifecycleOwner.lifecycleScope.launch {
                    // Collection stops when the view drops below STARTED and restarts on return;
                    // collectLatest cancels work for an older list once a newer one arrives.
                    repeatOnLifecycle(Lifecycle.State.STARTED) {
                        playlist.collectLatest { list ->
                            while (this@PlaylistDialog.view == null) {
                                // wait for bottom sheet fragment's view
                            }
                            // Stays 0 when nothing is marked selected, so an empty list scrolls to
                            // the top.
                            var selectedItemPosition = 0
                            playlistAdapter.submitList(list)
                            val selectedItem = list.find { it.isSelected }
                            if (selectedItem != null) {
                                selectedItemPosition = selectedItem.position
                            }
                            binding!!.playlist.scrollToPosition(selectedItemPosition)
                        }
                    }
                }
            }
        }.onFailure { dismiss() }
    }

}
