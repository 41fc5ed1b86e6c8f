/*
 * Shows a string cut to a configurable length with a bold, tappable expand label, and swaps in the
 * full string with a bold collapse label when that label is tapped. setClosingText stores the full
 * string and decides between plain and truncated display. The expand span's callback builds the
 * expanded text, whose collapse span calls formatLongString again, so the two states alternate on
 * every tap. Both labels and the length come from XML attributes read once at construction.
 */
package com.ixdevia.abookpro.core.view.closeobletextview

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.util.AttributeSet
import com.google.android.material.textview.MaterialTextView
import com.ixdevia.abookpro.R
import logging.Logger

class ClosingTextView(context: Context, attrs: AttributeSet?) : MaterialTextView(context, attrs, 0) {

    private var expandText: String = ""
    private var collapseText: String = ""
    private var maxLength: Int = 95
    private var fullText: String = ""

    init {
        val a: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ClosingTextView)

        try {
            // Indices into R.styleable.ClosingTextView
            expandText = a.getString(0) ?: ""
            collapseText = a.getString(2) ?: ""
            // Falls back to 95 when the attribute is unset, the same as the field default.
            maxLength = a.getInt(1, 95)

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            a.recycle()
        }
    }

    fun setClosingText(text: String) {
        fullText = text
        // A string of exactly maxLength characters is shown unchanged; only longer ones are
        // truncated.
        this.text = if (text.length > maxLength) {
            formatLongString()
        } else {
            fullText
        }
    }

    private fun formatLongString(): SpannableString {
        // With maxLength 95 and a 120-character text, characters 95 to 119 are removed and the
        // 4-character "... " is appended, so the expand span starts at index 99.
        val shortText = fullText.removeRange(maxLength, fullText.length) + "... "
        val fullLabel = shortText + expandText

        movementMethod = LinkMovementMethod.getInstance()
        // A zero colour is fully transparent, so a pressed span gets no highlight background.
        highlightColor = NO_FLAGS

        val expandSpannableString = SpannableString(fullLabel);
        expandSpannableString.setSpan(
            ClickableCallbackSpan {
                Logger.tag(TAG)
                Logger.log("hide")
                Logger.tag(TAG)
                Logger.log(fullText)
                // The span starts at fullText.length, so the joining space is part of the
                // clickable, bold range.
                val fLabel = "$fullText $collapseText"
                val collapseSpannableString = SpannableString(fLabel)
                collapseSpannableString.setSpan(
                    ClickableCallbackSpan {
                        Logger.tag(TAG)
                        Logger.log("show")
                        Logger.tag(TAG)
                        Logger.log(fullText)
                        text = formatLongString()
                    },
                    fullText.length,
                    fLabel.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                collapseSpannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    fullText.length,
                    fLabel.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                text = collapseSpannableString
            }, shortText.length, fullLabel.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        expandSpannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            shortText.length,
            fullLabel.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        return expandSpannableString
    }

    companion object {
        private const val NO_FLAGS = 0

        private val TAG = ClosingTextView::class.java.simpleName
    }
}
