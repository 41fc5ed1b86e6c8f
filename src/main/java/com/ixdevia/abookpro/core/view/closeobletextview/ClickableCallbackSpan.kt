/*
 * Turns a text range into a tappable region that runs the given callback, styled like a link but
 * with no underline.
 */
package com.ixdevia.abookpro.core.view.closeobletextview

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableCallbackSpan(val onCLick: () -> Unit) : ClickableSpan() {

    override fun onClick(widget: View) {
        onCLick()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)

        ds.isUnderlineText = false
    }
}
