/*
 * Row of five playback controls that pass clicks to internal lambdas and switch the play/pause
 * icon to match the playback state and the theme. Init inflates the layout. onFinishInflate then
 * wires each control to its lambda, which is looked up at click time, so listeners may be set
 * later.
 */
package com.garvedex.abook.views.player_view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garvedex.abook.core.utils.AppSharedSettings

class PlayerButtonsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    internal var replayLeftClickListener: (() -> Unit)? = null
    internal var prevTrackClickListener: (() -> Unit)? = null
    internal var playPauseClickListener: (() -> Unit)? = null
    internal var nextTrackClickListener: (() -> Unit)? = null
    internal var replayRightClickListener: (() -> Unit)? = null

    /**
     * Read once while the view is built, before init runs. A later change to the theme setting
     * does not affect this instance's icons.
     */
    private val isDarkTheme = AppSharedSettings(context).isDarkTheme

    /**
     * Picks one of four icons. For example, playing with the dark theme shows
     * ic_pause_circle_filled_dark_dm, and paused with the light theme shows ic_play_light_dm.
     */
    fun setPlaying(playing: Boolean) {
        if (playing) {
            findViewById<AppCompatImageView>(R.id.btPlayPauseTrack)
                .setImageResource(if (isDarkTheme) R.drawable.ic_pause_circle_filled_dark_dm else R.drawable.ic_pause_circle_filled_dm)
        } else {
            findViewById<AppCompatImageView>(R.id.btPlayPauseTrack)
                .setImageResource(if (isDarkTheme) R.drawable.ic_play_light_dark_dm else R.drawable.ic_play_light_dm)
        }
    }

    init {
        inflate(context, R.layout.view_player_buttons, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        findViewById<AppCompatImageButton>(R.id.btReplayTrackLeft)!!.setOnClickListener {
            replayLeftClickListener?.invoke()
        }

        findViewById<AppCompatImageButton>(R.id.btPrevTrack)!!.setOnClickListener {
            prevTrackClickListener?.invoke()
        }

        // The play/pause control is an image view, not an image button. It is both this click
        // target and the icon that setPlaying swaps.
        findViewById<AppCompatImageView>(R.id.btPlayPauseTrack)!!.setOnClickListener {
            playPauseClickListener?.invoke()
        }

        findViewById<AppCompatImageButton>(R.id.btNextTrack)!!.setOnClickListener {
            nextTrackClickListener?.invoke()
        }

        findViewById<AppCompatImageButton>(R.id.btReplayRightTrack)!!.setOnClickListener {
            replayRightClickListener?.invoke()
        }
    }

}
