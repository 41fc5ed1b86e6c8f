/*
 * Puts a snapping list of speed strings in a frame and reports the speed whose item sits at the
 * list's horizontal centre. While the list scrolls, the scroll listener keeps currentSpeed in step
 * with the centred child, and the setter shows it in the title, e.g. "1.5x". When the scroll state
 * returns to idle, the observable delegate passes that speed as a Float to the registered
 * listener. Tapping the title resets the speed to 1.0 and scrolls back toward it.
 */
package com.ixdevia.abookpro.core.view.swipepicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.core.layoutmanagers.AlphaLayoutManager
import com.ixdevia.abookpro.ui.databinding.ViewPickerBinding
import kotlin.properties.Delegates
import picker.SpeedAdapter

class SwipePicker (context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    private var onSpeedSelectedListener: ((Float) -> Unit)? = null
    private val binding = ViewPickerBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.view_picker, this)
    )
    private val adapter = SpeedAdapter()
    private val layoutManager = AlphaLayoutManager()

    // Reports the selected speed once scrolling has settled
    private var scrollingState by Delegates.observable(RecyclerView.SCROLL_STATE_IDLE) { _, _, newState ->
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            onSpeedSelectedListener?.invoke(currentSpeed.toFloat())
        }
    }

    private var currentSpeed = "1.0"
        set(value) {
            binding.title.text = "${value}x"
            field = value
        }


    override fun onFinishInflate() {
        super.onFinishInflate()

        adapter.notifyDataSetChanged()
        binding.list.adapter = adapter
        binding.list.layoutManager = layoutManager
        // Snapping leaves one item centred when a scroll settles, and the centre test in
        // onScrolled relies on that.
        LinearSnapHelper().attachToRecyclerView(binding.list)

        scrollToCurrentSpeed()

        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                for (child in recyclerView.children) {
                    val range = IntRange(child.left, child.right)
                    // A child is chosen when the list's midpoint falls within its left-to-right
                    // bounds, ends included; for a width of 1080, that is the child spanning x =
                    // 540.
                    if (recyclerView.width / 2 in range) {
                        // A child with no adapter position yields -1, which fails the lookup and
                        // falls back to "1.0".
                        val index = try {
                            adapter.speeds[recyclerView.getChildAdapterPosition(child)]
                        } catch (e: Exception) {
                            e.printStackTrace()
                            "1.0"
                        }
                        currentSpeed = index
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Every assignment runs the observable delegate, but only a change to idle
                // notifies the listener.
                scrollingState = newState
            }

        })

        binding.title.setOnClickListener {
            scrollToCurrentSpeed()
        }
    }

    private fun scrollToCurrentSpeed() {
        currentSpeed = "1.0"
        // If "1.0" is not in the list, indexOf returns -1 and the target becomes position 0.
        binding.list.scrollToPosition(
            adapter.speeds.indexOf(currentSpeed) + 1
        )
    }

    fun setOnSpeedSelectedListener(listener: (Float) -> Unit) {
        // Only one listener is kept; a later call replaces the earlier one.
        onSpeedSelectedListener = listener
    }

}
