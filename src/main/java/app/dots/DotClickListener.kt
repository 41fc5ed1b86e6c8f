package app.dots

import android.view.View
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

/**
 * One listener per dot; position is that dot's page index, fixed at creation.
 */
internal class DotClickListener(private val indicator: WormDotsIndicator, private val position: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        with(indicator) {
            // Here we allow the click only if the pager count is bigger than the position.
            if (dotsClickable && pager != null && pager!!.count > position) {
                pager!!.setCurrentItem(position, true)
            }
        }
    }
}
