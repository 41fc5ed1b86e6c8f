/*
 * Creates, without showing, a dialog for rating a book on a star bar. The latest accepted rating
 * lives in a local captured by the bar's listener and goes to the callback when the rate button is
 * pressed, while cancel only dismisses.
 */
package com.garvedex.abook.presentation.bookInfo.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import com.garvedex.abook.presentation.main.R

object RatingBookDialog {

    fun create(context: Context, onRateListener: (rating: Float) -> Unit): AlertDialog {
        // Matches the bar's starting value, so pressing rate without touching the bar reports 1.0.
        var curRating = 1F
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_rate_book, null, false)
        with(view.findViewById<RatingBar>(R.id.rbRating)) {
            rating = 1F
            // The rating can't go below one star
            onRatingBarChangeListener =
                    RatingBar.OnRatingBarChangeListener { ratingBar, rating, _ ->
                        curRating = if (rating < 1.0f) {
                            // Snaps the bar back so the displayed stars match curRating; dragging
                            // to 0.5 leaves both the bar and curRating at 1.0.
                            ratingBar.rating = 1.0f
                            1.0f
                        } else rating
                    }
        }

        return AlertDialog.Builder(context, R.style.AlertDialogTheme).apply {
            setTitle(R.string.rate_book)
            setView(view)
            setPositiveButton(R.string.rate) { dialogInterface, _ ->
                onRateListener(curRating)
                dialogInterface.dismiss()
            }
            setNegativeButton(android.R.string.cancel) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
        }.create()
    }
}
