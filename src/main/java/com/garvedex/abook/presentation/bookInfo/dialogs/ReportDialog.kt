/*
 * Creates, without showing, a dialog where the user writes a report about a book, with a hint
 * message above the text field. Send passes the typed text to the callback, and the negative
 * button only closes.
 */
package com.garvedex.abook.presentation.bookInfo.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.utils.extensions.buildWitPositiveButtonMargin

class ReportDialog {
    fun create(context: Context, call: (text: String) -> Unit): AlertDialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_report_book, null)
        val builder = AlertDialog.Builder(context, R.style.AppThemeAlertDialog)
                .setView(view)
                .setTitle(context.getString(R.string.report))
                .setMessage(context.getString(R.string.report_hint_text))
        builder.setPositiveButton(context.getString(R.string.report_send)) { _, _ ->
            val text = view.findViewById<EditText>(R.id.etReportBookText).text.toString()
            // The text is passed as typed, including an empty string; any validation is left to
            // the callback.
            call(text)
        }
        builder.setNegativeButton(context.getString(R.string.negative_dialog_button), null)
        return builder.buildWitPositiveButtonMargin()
    }
}
