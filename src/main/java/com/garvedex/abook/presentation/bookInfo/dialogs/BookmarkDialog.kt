/*
 * Creates, without showing, a dialog asking for the text of a new bookmark. Save reads the text
 * field, hands the text to the callback and shows a confirmation toast. The negative button just
 * closes, and the final build goes through a shared extension that adds margin to the positive
 * button.
 */
package com.garvedex.abook.presentation.bookInfo.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.utils.extensions.buildWitPositiveButtonMargin

class BookmarkDialog {
    fun create(context: Context, call: (text: String) -> Unit): AlertDialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_add_bookmark, null)
        val builder = AlertDialog.Builder(context, R.style.AppThemeAlertDialog)
                .setView(view)
                .setTitle(context.getString(R.string.new_bookmark))
        builder.setPositiveButton(context.getString(R.string.dialog_button_save)) { _, _ ->
            val text = view.findViewById<EditText>(R.id.etBookmarkText).text.toString()
            // An empty field still passes an empty string; nothing is checked before the callback
            // and toast.
            call(text)
            Toast.makeText(context, "Новая закладка добавлена!", Toast.LENGTH_LONG).show()
        }
        // A null listener makes this button simply dismiss the dialog.
        builder.setNegativeButton(context.getString(R.string.negative_dialog_button), null)
        return builder.buildWitPositiveButtonMargin()
    }
}
