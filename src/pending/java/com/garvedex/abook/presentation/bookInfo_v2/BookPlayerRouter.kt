/*
 * Routes navigation requests from the book player screen: closing it, showing a download error,
 * sharing a book link, and opening subscription, feedback, the cover viewer or the main screen on
 * an author, genre, reader or series. The player activity is held only through a weak reference,
 * so every action first looks it up and quietly does nothing once it has been collected. Genre,
 * author, reader and series requests all go through one helper that starts the main activity with
 * a parcelable start parameter. A genre list with more than one entry first shows a choice dialog.
 */
package com.garvedex.abook.presentation.bookInfo_v2

import android.content.Intent
import android.os.Parcelable
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.lantavel.animationimageviewer.CircularAnimImageViewerActivity
import com.garvedex.abook.domain.entity.Author
import com.garvedex.abook.domain.entity.Genre
import com.garvedex.abook.domain.entity.Reader
import com.garvedex.abook.domain.entity.Series
import com.garvedex.abook.presentation.feedback.FeedbackActivity
import com.garvedex.abook.presentation.main.MainActivity
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.common.MainStartParam
import com.garvedex.abook.presentation.subscription.PaymentType
import com.garvedex.abook.presentation.subscription.SubscriptionActivity
import java.lang.ref.WeakReference

class BookPlayerRouter(activity: BookPlayerActivity) : BookPlayerContract.Router {

    /**
     * A weak reference keeps the router from holding the activity in memory after the activity is
     * gone.
     */
    private val activityWr = WeakReference(activity)

    private fun getActivity(): AppCompatActivity? = activityWr.get()

    override fun closeScreen() {
        getActivity()?.finish()
    }

    override fun navigateToSubscription() {
        getActivity()?.let { SubscriptionActivity.start(it, PaymentType.SUBSCRIPTION) }
    }

    override fun onBookDownloadError() {
        val activity = getActivity() ?: return
        // The dialog cannot be cancelled, so the OK button is its only exit, and pressing it
        // finishes the player screen before dismissing the dialog.
        AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                .setCancelable(false)
                .setMessage(activity.getString(R.string.error_download_book))
                .setPositiveButton(android.R.string.ok) { dialog, _ ->
                    closeScreen()
                    dialog.dismiss()
                }
                .show()
    }

    override fun shareBook(bookId: Long) {
        getActivity()?.let { activity ->
            val sharingIntent = Intent(Intent.ACTION_SEND)
            // Plain-text type offers the link to any app that accepts text, and the chooser asks
            // the user to pick one each time.
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    activity.getString(R.string.share_book_link, bookId.toString())
            )
            activity.startActivity(
                    Intent.createChooser(
                            sharingIntent,
                            activity.getString(R.string.share_chooser_title)
                    )
            )
        }
    }

    override fun navigateToComment(bookId: Long) {
        getActivity()?.let { activity ->
            FeedbackActivity.start(activity, bookId)
        }
    }

    override fun navigateToBookCover(revealX: Int, revealY: Int, coverUrl: String) {
        getActivity()?.let { activity ->
            CircularAnimImageViewerActivity.startActivity(activity, revealX, revealY, coverUrl)
        }
    }

    override fun showGenresScreen(genres: List<Genre>) {
        if (genres.isNotEmpty()) {
            // More than one genre shows a picker, exactly one opens directly, and an empty list
            // does nothing; for example, with two genres, tapping the second (which = 1) opens
            // genres[1].
            if (genres.size > 1) { //if can be selected
                val genresNames = genres.map { it.name }.toTypedArray()
                android.app.AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme)
                        .setTitle(getActivity()?.getString(R.string.choose_a_genre))
                        .setItems(genresNames) { dialog, which ->
                            dialog.dismiss()
                            // The dialog is dismissed before navigating, so it does not stay over
                            // the screen that is started.
                            showGenreFragment(genres[which])
                        }
                        .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
                        .show()
            } else {
                showGenreFragment(genres.first())
            }
        }
    }

    override fun showAuthorScreen(author: Author) {
        startMainScreenWithParam(
                MainStartParam(
                        MainStartParam.StartType.AUTHOR,
                        author.id!!,
                        author.name!!
                )
        )
    }

    /**
     * This genre step ends in the same main-screen start as the author, reader and series screens,
     * differing only in the start type.
     */
    private fun showGenreFragment(genre: Genre) {
        startMainScreenWithParam(
                MainStartParam(
                        MainStartParam.StartType.GENRE,
                        genre.id,
                        genre.name
                )
        )
    }

    override fun showReaderScreen(reader: Reader) {
        startMainScreenWithParam(
                MainStartParam(
                        MainStartParam.StartType.READER,
                        reader.id,
                        reader.name
                )
        )
    }

    override fun showBookSeriesScreen(series: Series) {
        startMainScreenWithParam(
                MainStartParam(
                        MainStartParam.StartType.SERIES,
                        series.id,
                        series.name
                )
        )
    }

    private fun startMainScreenWithParam(param: MainStartParam) {
        // Casting to Parcelable makes putExtra use its Parcelable overload, and the value is
        // stored under the literal key shown.
        getActivity()?.startActivity(
                Intent(
                        getActivity(),
                        MainActivity::class.java
                ).apply { putExtra("ket_start_from_param", param as Parcelable) }
        )
    }
}
