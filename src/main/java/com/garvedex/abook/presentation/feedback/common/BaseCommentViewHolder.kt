/*
 * Base holder for comment rows: subclasses implement bind and can pass a message to formatString,
 * which shows it either as plain text or in a toggling collapsed/expanded form. A long message
 * first goes to setLongString, which shows the cut text plus a bold clickable label. Clicking that
 * label calls setShortString, which shows the whole text with another label whose click calls
 * setLongString again. Each call replaces the TextView text. Only setLongString installs
 * LinkMovementMethod, so the cut form must be shown first for either label to receive clicks.
 */
package com.garvedex.abook.presentation.feedback.common

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned.SPAN_INCLUSIVE_INCLUSIVE
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.domain.entity.feedback.Comment
import com.garvedex.abook.presentation.main.R

abstract class BaseCommentViewHolder(protected open val binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Read from the row view once per holder and used to look up the label strings.
     */
    protected val context: Context = itemView.context

    /**
     * The adapter calls this for every bound position, so implementations must set every view from
     * item, because a recycled holder still shows the previous row.
     */
    abstract fun bind(item: Comment)

    // Comments longer than 95 characters are collapsed behind an expand link
    protected fun formatString(textView: TextView, string: String) {
        // A message of exactly 95 characters stays plain; one of 96 or more is cut.
        if (string.length > 95) {
            setLongString(textView, string)
        } else {
            textView.text = string
        }
    }

    private fun setLongString(textView: TextView, string: String) {
        // removeRange keeps indices 0..94, so a 120-character message becomes its first 95
        // characters plus "... ", and the label starts at offset 99.
        val shortText = "${string.removeRange(95, string.length)}... "
        val fullSizeText = context.getString(R.string.comment_message_full_size)
        val builder = SpannableString(shortText + fullSizeText)
        // The click span covers only the appended label and expands this same TextView to the full
        // string.
        builder.setSpan(
            ClickableSpanNoUnderLine { setShortString(textView, string) },
            shortText.length,
            shortText.length + fullSizeText.length,
            SPAN_INCLUSIVE_INCLUSIVE
        )
        builder.setSpan(
            StyleSpan(Typeface.BOLD),
            shortText.length,
            shortText.length + fullSizeText.length,
            SPAN_INCLUSIVE_INCLUSIVE
        )
        textView.text = builder
        // ClickableSpan gets no clicks without LinkMovementMethod; the transparent highlight hides
        // the tint that would appear when the link is tapped.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT
    }

    private fun setShortString(textView: TextView, content: String) {
        val collapseText = context.getString(R.string.comment_message_collapses_size)
        // The spans start at content.length, so they also cover the separating space before the
        // collapse label.
        val builder = SpannableString("$content $collapseText")
        builder.setSpan(
            ClickableSpanNoUnderLine { setLongString(textView, content) },
            content.length, builder.length,
            SPAN_INCLUSIVE_INCLUSIVE
        )
        builder.setSpan(
            StyleSpan(Typeface.BOLD),
            content.length, builder.length,
            SPAN_INCLUSIVE_INCLUSIVE
        )
        textView.text = builder
    }
}
