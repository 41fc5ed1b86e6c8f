/*
 * Runs as a Hilt-injected player screen. In onViewCreated it registers itself as the click
 * listener for the playback controls, the bookmark, feedbacks and timer buttons and the audio
 * track button, and as the seek bar's change listener. The speed picker is given
 * SpeedChangeHandler instead. Every button tap comes into the single onClick, so handling depends
 * on telling the views apart there.
 */
package com.ixdevia.abookpro.bookinfo.portrait.views

import app.analytics.AnalyticsManager
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.navigation.fragment.NavHostFragment
import com.ixdevia.abookpro.bookinfo.databinding.FragmentPlayerBinding
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@Deprecated("")
@AndroidEntryPoint
class PlayerFragment : Hilt_PlayerFragment(0),
    SeekBar.OnSeekBarChangeListener,
    View.OnClickListener {
    /**
     * Resolved through FragmentViewBindingProperty for FragmentPlayerBinding, and every view
     * reached in onViewCreated goes through this delegate.
     */
    private val binding: FragmentPlayerBinding by FragmentViewBindingProperty(this, FragmentPlayerBinding::class.java)

    /**
     * Set by Hilt during injection; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analyticManager: AnalyticsManager

    /**
     * Lazy, so NavHostFragment.findNavController runs with this fragment on first use, not at construction.
     */
    private val navigator by lazy { NavHostFragment.findNavController(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each button wired here shares this fragment as its listener, so one onClick receives all
        // their taps.
        with(binding.controlButtons) {
            playPauseView.setOnClickListener(this@PlayerFragment)
            nextButton.setOnClickListener(this@PlayerFragment)
            previousButton.setOnClickListener(this@PlayerFragment)
            seekForward30Button.setOnClickListener(this@PlayerFragment)
            seekToPrevious30SecButton.setOnClickListener(this@PlayerFragment)
        }

        with(binding.buttons) {
            bookmarkButton.setOnClickListener(this@PlayerFragment)
            feedbacksButton.setOnClickListener(this@PlayerFragment)
            timerButton.setOnClickListener(this@PlayerFragment)
        }

        with(binding) {
            seekControl.seekBar.setOnSeekBarChangeListener(this@PlayerFragment)
            // Speed selections go to the SpeedChangeHandler singleton, not to this fragment.
            speedPicker.setOnSpeedSelectedListener(SpeedChangeHandler)
            btnAudioTrack.setOnClickListener(this@PlayerFragment)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * The body runs with binding as its receiver, so button views can be named without a prefix.
     */
    override fun onClick(view: View) = with(binding) {
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
