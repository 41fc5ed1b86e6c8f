/*
 * Shows a playback speed as a tappable title such as "1.5x". Tapping the title swaps in a snapping
 * horizontal list of fixed speeds. After a pick and a 250 ms wait, the main thread writes the
 * choice to the title, hides the list and passes the value as a Float to spPickListener. The start
 * speed is read from shared preferences during construction and preselects its list entry.
 */
package com.garvedex.abook.views.swipe_picker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import androidx.recyclerview.widget.LinearSnapHelper
import com.garvedex.abook.core.presentation.getSharedPreff
import com.garvedex.abook.views.swipe_picker.common.PickerAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Lets data binding set the listener through app:spPickListener by calling the property's setter.
 */
@BindingMethods(
    BindingMethod(
        type = SwipePicker::class,
        attribute = "app:spPickListener",
        method = "setSpPickListener"
    )
)
class SwipePicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var spPickListener: PickListener? = null
    /**
     * The initializer sets the field without running the setter. Later assignments also update the
     * title, so "1.25" shows "1.25x". The lookup is null-safe because init assigns this before the
     * layout is inflated.
     */
    var spDefault = "default"
        set(value) {
            field = value
            findViewById<AppCompatTextView>(R.id.title)?.text = "%sx".format(spDefault)
        }


    init {
        try {
            val ta = context?.obtainStyledAttributes(attrs, R.styleable.SwipePicker)
            // Initial speed comes from the saved player speed, falling back to 1.0
            spDefault = (context?.getSharedPreff()?.getFloat("key_player_speed", 1.0f) ?: 1.0f).toString()
            ta?.recycle()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        inflate(context, R.layout.view_picker, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<AppCompatTextView>(R.id.title).text = "%sx".format(spDefault)
        LinearSnapHelper().attachToRecyclerView(findViewById(R.id.list))
        val list = arrayListOf("0.7", "0.8", "0.9", "1.0", "1.25", "1.5", "1.75", "2.0", "2.5")
        val adapter = PickerAdapter()
        adapter.updateData(list)
        // Float.toString turns 1.0f into "1.0", so saved values match the list strings; a speed
        // not in the list gives -1.
        val index = list.indexOf(spDefault)
        findViewById<HorizontalSpeedPickerRecycle>(R.id.list)
            .initialize(adapter, index)
        findViewById<HorizontalSpeedPickerRecycle>(R.id.list).onSelectedListener = { i ->
            GlobalScope.launch {
                delay(250)
                // View updates and the listener call must run on the main thread, so the coroutine
                // switches dispatcher after its delay.
                withContext(Dispatchers.Main) {
                    findViewById<AppCompatTextView>(R.id.title).text = "%sx".format(list[i])
                    findViewById<HorizontalSpeedPickerRecycle>(R.id.list).visibility = View.INVISIBLE
                    findViewById<AppCompatTextView>(R.id.title).visibility = View.VISIBLE
                    spPickListener?.onPick(list[i].toFloat())
                }
            }
        }
        adapter.notifyDataSetChanged()
        findViewById<AppCompatTextView>(R.id.title).setOnClickListener {
            findViewById<HorizontalSpeedPickerRecycle>(R.id.list).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.title).visibility = View.INVISIBLE
        }
    }
}
