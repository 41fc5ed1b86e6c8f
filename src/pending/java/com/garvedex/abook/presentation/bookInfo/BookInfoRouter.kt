/*
 * Turns book info screen actions into navigation. It can open other activities, show a share
 * chooser, or open MainActivity with a MainStartParam that names an author, genre, reader or
 * series. Every call starts from the activity passed in at construction.
 */
package com.garvedex.abook.presentation.bookInfo

import android.app.AlertDialog
import android.content.Intent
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

class BookInfoRouter(private val activity: BookInfoActivity): BookInfoContract.Router {

  override fun navigateToSubscription() {
    SubscriptionActivity.start(activity, PaymentType.SUBSCRIPTION)
  }

  override fun navigateToBookCover(revealX: Int, revealY: Int, coverUrl: String) {
    CircularAnimImageViewerActivity.startActivity(activity, revealX, revealY, coverUrl)
  }

  /**
   * Sends a plain-text share whose body is the share_book_link string with the book id filled in,
   * shown through a chooser with its own title.
   */
  override fun shareBook(bookId: Long) {
    val shareIntent = Intent(Intent.ACTION_SEND)
    shareIntent.type = "text/plain"
    shareIntent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_book_link, bookId.toString()))
    activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.share_chooser_title)))
  }

  /**
   * An empty list does nothing and a single genre opens directly. Two or more genres first show a
   * dialog that lists their names.
   */
  override fun showGenresScreen(genres: List<Genre>) {
    if (genres.isNotEmpty()) {
      if (genres.size > 1) {
        val array = genres.map { it.name }
        val adb = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
          .setTitle(activity.getString(R.string.choose_a_genre))
          .setItems(array.toTypedArray()) { d, selected ->
            d.dismiss()
            // The selected index maps straight back into genres because the names were built from
            // that list in the same order.
            this.showGenreFragment(genres[selected])
          }
          .setNegativeButton(android.R.string.cancel) { dialog, _ ->
            dialog.dismiss()
          }
        adb.show()
      } else {
        showGenreFragment(genres.first())
      }
    }
  }

  override fun showAuthorScreen(author: Author) {
    // Both !! throw when the author has no id or name, so callers need a fully filled author.
    startMainScreenWithParam(MainStartParam(MainStartParam.StartType.AUTHOR,  author.id!!, author.name!!))
  }

  private fun showGenreFragment(genre: Genre) {
    startMainScreenWithParam(MainStartParam(MainStartParam.StartType.GENRE,  genre.id, genre.name))
  }

  override fun showReaderScreen(reader: Reader) {
    startMainScreenWithParam(MainStartParam(MainStartParam.StartType.READER, reader.id, reader.name))
  }

  override fun showSeriesScreen(series: Series) {
    startMainScreenWithParam(MainStartParam(MainStartParam.StartType.SERIES, series.id, series.name))
  }

  override fun navigateToComment(bookId: Long) {
    FeedbackActivity.start(activity, bookId)
  }

  /**
   * Every main-screen navigation stores its MainStartParam under this one extra key, so
   * MainActivity must read the same key string to learn what to show.
   */
  private fun startMainScreenWithParam(startParam: MainStartParam) {
    val intent = Intent(activity, MainActivity::class.java)
    intent.putExtra("ket_start_from_param", startParam)
    activity.startActivity(intent)
  }

}
