/*
 * Inflates component_progress_view into a FrameLayout that wraps its content and asks to be
 * centred in its parent.
 */
package com.ixdevia.abookpro.core.progressview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.ixdevia.abookpro.R

class ProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.component_progress_view, this)
        // Callers that set their own layoutParams afterwards, as SkeletonProgressView does,
        // replace these.
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )
    }
}
