/*
 * Builds and immediately shows a read-only preview of a Book. The preview layout is inflated, each
 * text field is filled from the book, and the dialog is returned already on screen.
 */
package com.garvedex.abook.presentation.bookInfo.dialogs

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import com.garvedex.abook.core.utils.TimeUtils
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.presentation.main.R

class BookPreviewAlertDialog {

    fun create(context: Context, book: Book): AlertDialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_book_preview, null, false)
        findTV(view, R.id.tvBookTitle)?.text = book.title
        findTV(view, R.id.tvBookAuthor)?.text = book.author.name
        findTV(view, R.id.tvBookReader)?.text = book.reader.name
        findTV(view, R.id.tvBookDescription)?.text = book.description
        findTV(view, R.id.tvBookTotalTimes)?.text = TimeUtils.millisecondsToTime(book.totalTime)
        // Only the first genre is shown; an empty genre list shows a dash.
        findTV(view, R.id.tvBookGenre)?.text = if (book.genres.isNotEmpty()) book.genres.first().name else "-"
        // show() both creates and displays the dialog, so callers get one that is already visible
        // and must not rely on calling show() themselves.
        return AlertDialog.Builder(context, R.style.AppThemeAlertDialog)
            .setView(view)
            .show()
    }

    /**
     * Returns null when the id is absent, so the safe calls above skip that field; a non-TextView
     * with the id would make the cast throw ClassCastException.
     */
    private fun findTV(view: View, @IdRes id: Int): TextView? {
        return view.findViewById<View>(id) as TextView?
    }
}
