package app.dots

import android.view.ViewGroup
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

internal class PageScrollListener(
    private val indicator: WormDotsIndicator
) : PagerCallback() {

    override fun reset() {
    }

    override fun getItemCount(): Int {
        return indicator.a.size
    }

    override fun onPageScrolled(positionOffset: Float, position: Int, nextPosition: Int) {
        val prevLeft: Float
        val prevRight: Float

        // Position of the left view
        prevLeft = (indicator.a[position].parent as ViewGroup).left.toFloat()

        // Position of the right view
        val nextIndex = if (nextPosition == -1) position else nextPosition
        prevRight = (indicator.a[nextIndex].parent as ViewGroup).left.toFloat()
        val left: Float
        val right: Float

        // Overlapping bounds go to the first match, so an offset of exactly 0.1 stays on one dot.
        // Example: lefts 0 and 40 with dotsSize 16 give right 56.
        when (positionOffset) {
            in 0.0f..0.1f -> {
                left = prevLeft
                right = indicator.dotsSize
            }
            in 0.1f..0.9f -> {
                left = prevLeft
                right = indicator.dotsSize + (prevRight - prevLeft)
            }
            else -> {
                left = prevRight
                right = indicator.dotsSize
            }
        }

        indicator.S?.c(left)
        indicator.T?.c(right)
    }
}
