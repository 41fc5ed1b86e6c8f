package app.dots

import android.view.View
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import tasks.Task

internal class ItemWidthAdapter(private val indicator: WormDotsIndicator) : Task<View>() {

    override fun putFloat(value: Float, view: View) {
        // The float width is truncated, so 12.7 becomes 12 pixels; this throws if N is null.
        indicator.N!!.layoutParams.width = value.toInt()
        indicator.N!!.requestLayout()
    }

    override fun scoreOf(view: View): Float {
        return indicator.N!!.layoutParams.width.toFloat()
    }

}
