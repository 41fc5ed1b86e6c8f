/*
 * Builds a compound layout that inflates a row of five player controls and forwards each control's
 * click to a nullable lambda property. Callers can assign or replace these handlers at any time,
 * and a click on a button whose handler is unset does nothing. setPlaying swaps the center
 * button's icon between pause and play. It picks the dark or light variant of that icon from a
 * theme flag that is read once when the view is constructed.
 */
package com.garvedex.abook.views.player_view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garvedex.abook.R
import com.garvedex.abook.core.utils.AppSharedSettings

class VerticalPlayerButtonsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Read once at construction, so a theme change made later only shows once the view is created
     * again.
     */
    private val isDarkTheme: Boolean = AppSharedSettings(context).isDarkTheme()

    init {
        // The children are attached here, before onFinishInflate runs, so the lookups there can
        // find them.
        inflate(context, R.layout.view_vertical_player_buttons, this)
    }

    var replayLeftClickListener: (() -> Unit)? = null
    var replayRightClickListener: (() -> Unit)? = null
    var prevTrackClickListener: (() -> Unit)? = null
    var nextTrackClickListener: (() -> Unit)? = null
    var playPauseClickListener: (() -> Unit)? = null

    /**
     * Playing shows the pause icon and not playing shows the play icon, so the icon always offers
     * the opposite action.
     */
    fun setPlaying(playing: Boolean) {
        if (playing) findViewById<AppCompatImageView>(R.id.btPlayPauseTrack)
            .setImageResource(
                when (isDarkTheme) {
                    true -> R.drawable.ic_pause_circle_filled_dark_dm
                    false -> R.drawable.ic_pause_circle_filled_dm
                }
            )
        else findViewById<AppCompatImageView>(R.id.btPlayPauseTrack)
            .setImageResource(
                when (isDarkTheme) {
                    true -> R.drawable.ic_play_light_dark_dm
                    false -> R.drawable.ic_play_light_dm
                }
            )
    }

    /**
     * Click wiring runs here, so it needs this view to be inflated from XML, where onFinishInflate
     * is called.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        findViewById<AppCompatImageButton>(R.id.btReplayTrackLeft).setOnClickListener {
            replayLeftClickListener?.invoke()
        }

        findViewById<AppCompatImageButton>(R.id.btPrevTrack).setOnClickListener {
            prevTrackClickListener?.invoke()
        }

        findViewById<AppCompatImageView>(R.id.btPlayPauseTrack).setOnClickListener {
            playPauseClickListener?.invoke()
        }

        findViewById<AppCompatImageButton>(R.id.btNextTrack).setOnClickListener {
            nextTrackClickListener?.invoke()
        }

        findViewById<AppCompatImageButton>(R.id.btReplayRightTrack).setOnClickListener {
            replayRightClickListener?.invoke()
        }
    }


}
