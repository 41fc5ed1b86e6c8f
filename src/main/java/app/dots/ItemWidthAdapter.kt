/*
 * Exposes the width of the indicator's moving worm dot as a float value that a Task<View> can read
 * and write. putFloat cuts the value to whole pixels, stores it in the dot's layout params and
 * requests a layout so the new width is drawn. scoreOf reads that width back. Both ignore their
 * view argument and look the dot up through N on each call, so they throw a NullPointerException
 * when the last child holds no worm_dot.
 */
package app.dots

import android.view.View
import android.view.ViewGroup
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import tasks.OnFailureListener
import tasks.OnSuccessListener
import tasks.Task
import tasks.TaskImpl
import java.util.concurrent.Executor

internal class ItemWidthAdapter(private val indicator: WormDotsIndicator) : Task<View>() {

    /**
     * Example: 24.7f is stored as width 24, so a later scoreOf returns 24.0f rather than the value
     * passed in.
     */
    override fun putFloat(value: Float, view: View) {
        indicator.N!!.layoutParams.width = value.toInt()
        indicator.N!!.requestLayout()
    }

    override fun scoreOf(view: View): Float {
        return indicator.N!!.layoutParams.width.toFloat()
    }

    // Task members this subclass does not serve (see Task).
    override fun addOnFailureListener(executor: Executor, onFailureListener: OnFailureListener): TaskImpl<*> = throw UnsupportedOperationException()
    override fun addOnSuccessListener(onSuccessListener: OnSuccessListener<*>): TaskImpl<*> = throw UnsupportedOperationException()
    override fun addOnSuccessListener(executor: Executor, onSuccessListener: OnSuccessListener<*>): TaskImpl<*> = throw UnsupportedOperationException()
    override fun getException(): Exception = throw UnsupportedOperationException()
    override fun getResult(): Any = throw UnsupportedOperationException()
    override fun isComplete(): Boolean = throw UnsupportedOperationException()
    override fun isSuccessful(): Boolean = throw UnsupportedOperationException()
}

/** The indicator's moving dot: the worm_dot of the dot layout it adds last, after its stroke dots. */
private val WormDotsIndicator.N: View?
    get() = (getChildAt(childCount - 1) as? ViewGroup)?.findViewById(com.tbuonomo.viewpagerdotsindicator.R.id.worm_dot)
