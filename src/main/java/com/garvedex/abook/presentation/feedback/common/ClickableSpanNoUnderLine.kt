/*
 * A ClickableSpan that runs the given lambda on click and keeps the default link drawing, except
 * that the underline is switched off after super sets it.
 */
package com.garvedex.abook.presentation.feedback.common

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableSpanNoUnderLine(private val onCLick: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        onCLick()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
