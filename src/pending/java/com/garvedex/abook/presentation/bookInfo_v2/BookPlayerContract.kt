/*
 * Declares the contract for the book player screen. The view observes LiveData from ViewModel and
 * its PlayerDelegate and forwards user actions to them. Navigation and screen-level effects are
 * declared separately on Router.
 */
package com.garvedex.abook.presentation.bookInfo_v2

import androidx.lifecycle.LiveData
import com.ixdevia.abookpro.entities.BookLocationType
import com.garvedex.abook.domain.entity.Author
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.entity.Genre
import com.garvedex.abook.domain.entity.Reader
import com.garvedex.abook.domain.entity.Series
import com.garvedex.abook.domain.entity.Track
import com.garvedex.abook.presentation.bookInfo.common.BookRatingUI
import com.garvedex.abook.presentation.player.general.PlayerController
import com.garvedex.core.presentation.fragment.BaseViewModel

interface BookPlayerContract {

    interface ViewModel : BaseViewModel {
        val bookLD: LiveData<Book?>

        val bookRatingLD: LiveData<BookRatingUI?>

        /**
         * bookmarkId is nullable, unlike bookId.
         */
        fun setupInitParams(bookId: Long, bookmarkId: Long?, bookLocationType: BookLocationType)

        /**
         * The report text is passed alongside an onSuccess callback supplied by the caller.
         */
        fun onReportBook(text: String, onSuccess: () -> Unit)

        fun onReaderClick()

        fun onGenresClick()

        fun onAuthorClick()

        fun onBookSeriesClick()
        val bookLoadingProgress: LiveData<Boolean>

        fun onFavoriteClick()

        fun onShareClick()

        /**
         * Takes the same coordinate pair as Router.navigateToBookCover, which additionally needs a
         * cover URL.
         */
        fun onClickByBookCover(revealX: Int, revealY: Int)

        fun rateBook()

        fun onCreateBookMark(title: String)

        val isBookFavoriteLD: LiveData<Boolean>

        val isBookDownloadLD: LiveData<Boolean>

        fun onBookDownload()

        /**
         * The controller parameter is nullable, so implementations must accept null.
         */
        fun onPlayerControllerReady(controller: PlayerController?)
        /**
         * Playback state and controls are grouped under this delegate rather than declared
         * directly on ViewModel.
         */
        val playerDelegate: PlayerDelegate
        fun navigateToSubscription()

        fun onBackClick()
    }

    /**
     * Collects navigation targets and screen-level effects. Each method takes the data the
     * destination needs, such as an entity, a list of genres or a book id.
     */
    interface Router {
        fun showReaderScreen(reader: Reader)

        fun showGenresScreen(genres: List<Genre>)

        fun showAuthorScreen(author: Author)

        fun showBookSeriesScreen(series: Series)

        fun navigateToBookCover(revealX: Int, revealY: Int, coverUrl: String)

        fun shareBook(bookId: Long)

        fun navigateToComment(bookId: Long)
        /**
         * Unlike the other members, this reports a download failure rather than naming a
         * destination.
         */
        fun onBookDownloadError()

        fun navigateToSubscription()


        fun closeScreen()
    }

    /**
     * Progress comes in two forms: trackPercentProgressLD and onSeekToPercentProgress use an Int
     * percentage, while trackDurationLD and trackProgressLD use Long values.
     */
    interface PlayerDelegate {
        val currentTrackLD: LiveData<Track?>

        val trackPercentProgressLD: LiveData<Int>

        val isPlayNowLD: LiveData<Boolean>

        val trackDurationLD: LiveData<Long>

        val trackProgressLD: LiveData<Long>

        fun onPlayPauseClick()

        fun onPrevClick()

        fun onForward30Click()

        fun onReplay30Click()

        fun onNextClick()

        fun onSeekToPercentProgress(progress: Int)

        /**
         * Receives the position in the list together with the Track itself.
         */
        fun onTrackSelected(indexOfList: Int, track: Track)

        fun updateSpeed(speed: Float)
    }
}
