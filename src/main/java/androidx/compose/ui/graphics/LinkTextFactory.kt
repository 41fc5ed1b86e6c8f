package androidx.compose.ui.graphics

import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan

/**
 * App helper that the shrinker moved into this package: the link text of the user agreement
 * dialogs.
 */
object LinkTextFactory {

    /** [title] as text that opens [url] when tapped (with LinkMovementMethod on the view). */
    @JvmStatic
    fun create(title: String, url: String): Spanned {
        val text = SpannableString(title)
        text.setSpan(URLSpan(url), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }
}
