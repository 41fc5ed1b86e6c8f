package app.motion

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import com.ixdevia.abookpro.R
import kotlin.properties.Delegates

/**
 * MotionLayout that handles a touch only when it starts inside one of the views
 * whose ids are listed, comma-separated, in its first styled attribute.
 */
open class TouchFilterMotionLayout : MotionLayout,
    MotionLayout.TransitionListener {
    /**
     * Gets the list of ids of touch sensitive views
     */
    private var viewToDetectTouch: List<Int> by Delegates.notNull()
        private set
    /**
     * Gets list of rectangles, covering touch sensitive views
     */
    private var viewRect: List<Rect> by Delegates.notNull()
        private set
    /**
     * Flag, represents if the previous touch action inside the your interested views
     */
    var touchedInside = false
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs) {
        val typedArray =
            context.obtainStyledAttributes(
                  attrs,
                R.styleable.TouchFilterMotionLayout
            )

        // A missing attribute gives an empty list. Each name is trimmed, so "a, b" works as well
        // as "a,b".
        viewToDetectTouch = typedArray.getString(0)
            ?.split(",")
            ?.map { resources.getIdentifier(it.trim(), "id", context.packageName) }
            ?: emptyList()

        // The typed array must not be read after recycling, so the ids are resolved first.
        typedArray.recycle()
        // Registers itself so onTransitionCompleted can clear touchedInside.
        setTransitionListener(this)
    }
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Overrides the onTouchEvent method to handle touch events within the MotionLayout.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return when (event.actionMasked) {
            // A finished or cancelled gesture clears the flag so the next gesture is tested
            // afresh. MotionLayout still receives the ending event.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Reset the touchedInside flag when a touch event ends
                touchedInside = false
                super.onTouchEvent(event)
            }
            else -> {
                // Check if the touch event occurred within any of the specified views
                if (!touchedInside) {
                    val rects = viewToDetectTouch
                        .map { findViewById<View>(it) }
                        .map { view ->
                            Rect().also {
                                // getHitRect gives bounds in the parent's coordinates, which match
                                // event x and y only for direct children of this layout.
                                view.getHitRect(it)
                            }
                        }
                        .also { viewRect = it }
                    // Determine if the touch occurred within any of the specified views
                    touchedInside = rects
                        .map {
                            it.contains(
                                event.x.toInt(),
                                event.y.toInt()
                            )
                        }
                        .contains(true)
                }
                // If the touch occurred within a specified view, pass the event to MotionLayout
                touchedInside && super.onTouchEvent(event)
            }
        }
    }
    override fun onTransitionStarted(layout: MotionLayout?, startId: Int, endId: Int) {
    }
    override fun onTransitionTrigger(layout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {
    }
    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
    }
    override fun onTransitionCompleted(motionLayout: MotionLayout?, id: Int) {
        // Reset the touchedInside state
        touchedInside = false
    }
}
