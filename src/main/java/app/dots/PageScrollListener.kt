package app.dots

import android.view.ViewGroup
import android.widget.ImageView
import androidx.dynamicanimation.animation.SpringAnimation
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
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

        indicator.S?.animateToFinalPosition(left)
        indicator.T?.animateToFinalPosition(right)
    }
}

// The indicator keeps these members protected or private and has no public equivalent; they are read as they are.
/** The indicator's dots (BaseDotsIndicator's protected list). */
@Suppress("UNCHECKED_CAST")
private val WormDotsIndicator.a: ArrayList<ImageView>
    get() = BaseDotsIndicator::class.java.getDeclaredField("dots").apply { isAccessible = true }.get(this) as ArrayList<ImageView>

/** The size of a dot (BaseDotsIndicator's protected dotsSize). */
private val WormDotsIndicator.dotsSize: Float
    get() = BaseDotsIndicator::class.java.getDeclaredField("dotsSize").apply { isAccessible = true }.getFloat(this)

/** The springs that move the worm dot's left edge and width (private to WormDotsIndicator). */
private val WormDotsIndicator.S: SpringAnimation?
    get() = WormDotsIndicator::class.java.getDeclaredField("dotIndicatorXSpring").apply { isAccessible = true }.get(this) as SpringAnimation?

private val WormDotsIndicator.T: SpringAnimation?
    get() = WormDotsIndicator::class.java.getDeclaredField("dotIndicatorWidthSpring").apply { isAccessible = true }.get(this) as SpringAnimation?
