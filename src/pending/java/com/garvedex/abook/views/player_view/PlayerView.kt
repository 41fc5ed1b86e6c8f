/*
 * Renders a player control panel from view_player and connects it to a PlayerViewAdapter. Taps on
 * the buttons, the title and the speed picker, plus seek bar releases, are forwarded to the
 * adapter. The adapter's LiveData drives the seek bar, the title, the rate button and the time
 * labels. Subscriptions use observeForever, so each one is recorded in removeObservers and torn
 * down when the adapter changes or the view detaches, then rebuilt on attach. time and duration
 * are shared by the observers and the seek bar listener, and setTrackTimes renders both labels
 * from them.
 */
package com.garvedex.abook.views.player_view

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.garvedex.abook.core.presentation.getSharedPreff
import com.garvedex.abook.core.presentation.putFloat
import com.garvedex.abook.core.utils.TimeUtils
import com.garvedex.abook.views.swipe_picker.PickListener
import com.garvedex.abook.views.swipe_picker.SwipePicker
import androidx.appcompat.widget.AppCompatImageButton

class PlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // The views of view_player, looked up by id
    private val actionButtons: ActionButtonsView get() = findViewById(R.id.actionButtons)
    /**
     * Each getter calls findViewById on every access rather than caching the view.
     */
    private val btShowTrackList: AppCompatImageButton get() = findViewById(R.id.btShowTrackList)
    private val playerButtons: PlayerButtonsView get() = findViewById(R.id.playerButtons)
    private val sbProgress: SeekBar get() = findViewById(R.id.sbProgress)
    private val speedPicker: SwipePicker get() = findViewById(R.id.speedPicker)
    private val tvTimeLeft: TextView get() = findViewById(R.id.tvTimeLeft)
    private val tvTimePassed: TextView get() = findViewById(R.id.tvTimePassed)
    private val tvTrackName: TextView get() = findViewById(R.id.tvTrackName)

    /**
     * Milliseconds; written by the time observer and by the seek bar listener, and read by
     * setTrackTimes.
     */
    private var time:Long = 0
    /**
     * Track length in milliseconds, used to turn seek bar percentages into times and to compute
     * the remaining time.
     */
    private var duration:Long = 0
    // Removes each observer added for the current adapter.
    private val removeObservers = mutableListOf<() -> Unit>()
    var pvAdapter:PlayerViewAdapter? = null
        set(value) {
            // The previous adapter's observers are removed before the new ones are added.
            removeObservers.forEach { it() }
            removeObservers.clear()
            field = value
            field?.progress?.observeView {
                // Writes only when the value differs, so an unchanged update does not reset the
                // seek bar.
                if(sbProgress?.progress != it) sbProgress?.progress = it
            }
            field?.time?.observeView {
                time = it
                // Both the time and duration observers refresh both labels, because the
                // remaining-time label depends on each value.
                setTrackTimes()
            }
            field?.duration?.observeView {
                duration = it
                setTrackTimes()
            }
            field?.trackTitle?.observeView {
                tvTrackName?.text = it
            }
            field?.rateBookEnabled?.observeView {
                if (!it) {
                    actionButtons.setRateBookEnabled()
                } else {
                    actionButtons.setRateBookDisabled()
                }
            }
        }

    /**
     * observeForever keeps the observer active regardless of lifecycle, so the matching
     * removeObserver call is queued for the pvAdapter setter and onDetachedFromWindow to run.
     */
    private fun <T> LiveData<T>.observeView(onChanged: (T) -> Unit) {
        val observer = Observer<T> { onChanged(it) }
        observeForever(observer)
        removeObservers.add { removeObserver(observer) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Adds the observers again after a detach removed them.
        if (removeObservers.isEmpty()) pvAdapter = pvAdapter
    }

    override fun onDetachedFromWindow() {
        // Unsubscribes so the adapter's LiveData no longer calls into this view; clearing the list
        // is what lets onAttachedToWindow detect that it must resubscribe.
        removeObservers.forEach { it() }
        removeObservers.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Loaded on first use, which is the initial speed replay in initSpeedPicker.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreff()
    }

    var pvPlaying:Boolean = false
    set(value) {
        field = value
        // Forwards the state to playerButtons; it is also set from the pvPlaying XML attribute
        // during init.
        playerButtons?.setPlaying(pvPlaying)
    }

    /**
     * Setting true hides the bookmark, error and rate actions; the getter reads error visibility
     * alone, so it reflects the setter only while nothing else changes that flag.
     */
    var isLocalPlayer:Boolean
    get() = !actionButtons.errorVisibility
    set(value) {
        actionButtons.bookmarkVisibility = !value
        actionButtons.errorVisibility = !value
        actionButtons.rateVisibility = !value
    }

    init {
        // Must run before the attribute is read, so that the pvPlaying setter can find
        // playerButtons.
        inflate(context, R.layout.view_player, this)
        try {
            val a = context.obtainStyledAttributes(attrs, R.styleable.PlayerView)
            pvPlaying = a.getBoolean(R.styleable.PlayerView_pvPlaying, false)
            a.recycle()
        } catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initActionButtons()
        initSpeedPicker()
        initPlayerButtons()
        initProgressBar()
        initTrackTitle()
    }

    private fun initTrackTitle() {
        tvTrackName.setOnClickListener {
            pvAdapter?.onPlayListClick()
        }
        btShowTrackList.setOnClickListener {
            pvAdapter?.onPlayListClick()
        }
    }

    private fun initProgressBar() {
        sbProgress.setOnSeekBarChangeListener(object :SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
                try {
                    val progress = p0?.progress?.toLong()!!
                    // progress is a percentage of the track duration
                    time = ((duration.toFloat() * progress) / 100).toLong()
                    // For example, a duration of 600000 ms and progress 25 give a time of 150000,
                    // which is sent to the adapter and shown at once without waiting for the time
                    // LiveData.
                    pvAdapter?.seekTo(time)
                    setTrackTimes()
                } catch (e:Exception){
                    e.printStackTrace()
                }
            }
        })
    }

    private fun initPlayerButtons() {
        playerButtons.setNextTrackClickListener {
            pvAdapter?.onNextTrackClick()
        }
        playerButtons.setReplayLeftClickListener {
            pvAdapter?.onReplayLeftClick()
        }
        playerButtons.setReplayRightClickListener {
            pvAdapter?.onReplayRightClick()
        }
        playerButtons.setPrevTrackClickListener {
            pvAdapter?.onPrevTrackClick()
        }
        playerButtons.setPlayPauseClickListener {
            pvAdapter?.onPlayPauseClick()
        }
    }

    private fun initSpeedPicker() {
        speedPicker.spPickListener = object : PickListener {
            override fun onPick(item: Float) {
                // Persists every pick so the next inflate starts at the same speed.
                sharedPreferences.putFloat("key_player_speed", item)
                pvAdapter?.onSpeedChanged(item)
            }
        }
        // Replays the stored speed, or 1f if none is saved, through the same listener, so it is
        // written back and passed to pvAdapter if one is already set.
        speedPicker?.spPickListener?.onPick(sharedPreferences.getFloat("key_player_speed", 1f))
    }

    private fun initActionButtons() {
        actionButtons.setBookmarkClickListener {
            pvAdapter?.onBookmarkClick()
        }
        actionButtons.setRateClickListener {
            pvAdapter?.onRateBookClick()
        }
        // The playlist opens from here, from the track title and from btShowTrackList; all three
        // call onPlayListClick.
        actionButtons.setPlayListClickListener {
            pvAdapter?.onPlayListClick()
        }
        actionButtons.setTimerClickListener {
            pvAdapter?.onTimerClick()
        }
        actionButtons.setReportClickListener {
            pvAdapter?.onReportBookClick()
        }
    }

    private fun setTrackTimes() {
        try {
            tvTimePassed.setTrackTime(time)
            // Remaining time is duration minus time with a leading minus sign; for example, a
            // duration of 600000 and a time of 150000 show "-" followed by the formatted 450000.
            tvTimeLeft.setTrackTime(duration - time, true)
        } catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * A formatting error leaves the label empty instead of propagating.
     */
    private fun TextView.setTrackTime(time: Long, isNegative: Boolean = false) {
        text = try {
            (if (isNegative) "-" else "") + TimeUtils.millisecondsToTime(time)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
