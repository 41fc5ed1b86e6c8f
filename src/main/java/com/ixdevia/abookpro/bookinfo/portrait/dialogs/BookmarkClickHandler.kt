/*
 * Serves as one click listener for three unrelated screens. The integer type picks the behaviour,
 * and the two untyped constructor arguments are cast to match it. Type 0 expects a bookmark dialog
 * binding and its ReportDialog. Type 1 expects a download-list view holder and a Book. Any other
 * value expects a subscriptions adapter and a SubscriptionItem.
 */
package com.ixdevia.abookpro.bookinfo.portrait.dialogs

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.ixdevia.abookpro.billing.sku.SubscriptionItem
import com.ixdevia.abookpro.bookinfo.databinding.DialogBookmarkBinding
import com.ixdevia.abookpro.common.recycler.viewholders.books.DownloadBooksViewHolder as DownloadBookViewHolder
import com.ixdevia.abookpro.core.view.hideKeyboard
import com.ixdevia.abookpro.entities.Book
import app.subscriptions.ui.SubscriptionsAdapter

/**
 * The binding and holder must match type; a mismatched pair is only found on click, when the cast
 * throws ClassCastException.
 */
class BookmarkClickHandler(
    private val type: Int,
    private val binding: Any,
    private val holder: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                binding as DialogBookmarkBinding
                with(binding) {
                    holder as ReportDialog
                    val rootWindowInsets = ViewCompat.getRootWindowInsets(editText)
                    val imeVisible = rootWindowInsets
                        ?.isVisible(WindowInsetsCompat.Type.ime()) ?: false

                    // A tap with the keyboard open only hides the keyboard, and a later tap
                    // dismisses the dialog; when no root insets are available, imeVisible is false
                    // and the dialog is dismissed at once.
                    if (imeVisible) {
                        editText.hideKeyboard()
                    } else {
                        holder.dismiss()
                    }
                }
            }

            1 -> {
                with(binding as DownloadBookViewHolder) {
                    holder as Book
                    callback.onBookDetails(holder)
                }
            }

            else -> {
                with(binding as SubscriptionsAdapter) {
                    holder as SubscriptionItem

                    callback.onSubscribe(holder.year.id)
                }
            }
        }

    }
}
