/*
 * Horizontal row of five action buttons whose clicks are passed to optional lambda listeners. Init
 * inflates the row and hides the track list button unless the showPlaylist attribute is true.
 * onFinishInflate then attaches click handlers that look up each lambda when clicked. Callers
 * toggle buttons through three Boolean visibility properties or setIsMyBook. setRateBookEnabled
 * and setRateBookDisabled change both the rate button's enabled state and its colour.
 */
package com.garvedex.abook.views.player_view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

class ActionButtonsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Each lambda is read when its button is clicked, so it can be set after inflation; null means
     * the click is ignored.
     */
    var bookmarkClickListener: (() -> Unit)? = null
    var playListClickListener: (() -> Unit)? = null
    var rateClickListener: (() -> Unit)? = null
    var timerClickListener: (() -> Unit)? = null
    var reportClickListener: (() -> Unit)? = null

    override fun onFinishInflate() {
        super.onFinishInflate()

        findViewById<AppCompatButton>(R.id.btTrackList)!!.setOnClickListener {
            playListClickListener?.invoke()
        }

        findViewById<AppCompatButton>(R.id.btBookmark).setOnClickListener {
            bookmarkClickListener?.invoke()
        }

        findViewById<AppCompatButton>(R.id.btSnooze).setOnClickListener {
            timerClickListener?.invoke()
        }

        findViewById<AppCompatButton>(R.id.btRateBook).setOnClickListener {
            rateClickListener?.invoke()
        }

        findViewById<AppCompatButton>(R.id.btReportBook).setOnClickListener {
            reportClickListener?.invoke()
        }

    }

    init {
        orientation = HORIZONTAL
        // Inflation has to come first, because the track list button looked up below exists only
        // afterwards.
        inflate(context, R.layout.view_action_buttons, this)
        try {
            val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.ActionButtonsView)
            findViewById<AppCompatButton>(R.id.btTrackList)!!.visibility =
                if (styledAttrs.getBoolean(R.styleable.ActionButtonsView_showPlaylist, false))
                    View.VISIBLE
                else
                    View.GONE

            styledAttrs.recycle()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Enables the rate button and tints its icons and text with accent_app_color.
     * setRateBookDisabled does the same with darker_gray.
     */
    fun setRateBookEnabled() {
        findViewById<AppCompatButton>(R.id.btRateBook).isEnabled = true
        updateRateButtonEnableState(findViewById(R.id.btRateBook), R.color.accent_app_color)
    }

    fun setRateBookDisabled() {
        findViewById<AppCompatButton>(R.id.btRateBook).isEnabled = false
        updateRateButtonEnableState(findViewById(R.id.btRateBook), android.R.color.darker_gray)
    }

    /**
     * For isMyBook = true, the rate, report and bookmark buttons become GONE. For false, all three
     * are shown.
     */
    fun setIsMyBook(isMyBook: Boolean) {
        rateVisibility = !isMyBook
        errorVisibility = !isMyBook
        bookmarkVisibility = !isMyBook
    }

    /**
     * Reads true only for VISIBLE, so an INVISIBLE button also reads false. Assigning false uses
     * GONE, which also frees the button's space in the row.
     */
    var rateVisibility: Boolean
        get() = findViewById<AppCompatButton>(R.id.btRateBook).visibility == View.VISIBLE
        set(value) {
            findViewById<AppCompatButton>(R.id.btRateBook).visibility = if (value) View.VISIBLE else View.GONE
        }

    var errorVisibility: Boolean
        get() = findViewById<AppCompatButton>(R.id.btReportBook).visibility == View.VISIBLE
        set(value) {
            findViewById<AppCompatButton>(R.id.btReportBook).visibility = if (value) View.VISIBLE else View.GONE
        }

    var bookmarkVisibility: Boolean
        get() = findViewById<AppCompatButton>(R.id.btBookmark).visibility == View.VISIBLE
        set(value) {
            findViewById<AppCompatButton>(R.id.btBookmark).visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * Tints each non-null compound drawable (left, top, right, bottom) and sets the text colour,
     * resolving the colour through the rate button's context. The text colour always goes to
     * btRateBook, which both callers also pass as button.
     */
    private fun updateRateButtonEnableState(button: AppCompatButton, newColorId: Int) {
        val drawables = button.compoundDrawables
        drawables.forEach {
            it?.let { drawable ->
                DrawableCompat.wrap(drawable)
                DrawableCompat.setTint(drawable, ContextCompat.getColor(findViewById<AppCompatButton>(R.id.btRateBook).context, newColorId))
            }
        }
        findViewById<AppCompatButton>(R.id.btRateBook)
            .setTextColor(ContextCompat.getColor(findViewById<AppCompatButton>(R.id.btRateBook).context, newColorId))
    }

}
