/*
 * Declares the book-details screen contract in two parts. ViewModel exposes book, track, player
 * and rating state as LiveData and receives the user's actions. Router opens the related screens,
 * taking the domain objects or ids that each one needs. The view observes the ViewModel's streams
 * and calls its handlers.
 */
package com.garvedex.abook.presentation.bookInfo

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.ixdevia.abookpro.entities.BookLocationType
import com.garvedex.abook.domain.entity.Author
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.entity.Genre
import com.garvedex.abook.domain.entity.ReadBookProgress
import com.garvedex.abook.domain.entity.Reader
import com.garvedex.abook.domain.entity.Series
import com.garvedex.abook.domain.entity.Track
import com.garvedex.abook.domain.entity.playerEntity.PlayerBook
import com.garvedex.abook.domain.use_case.interactor.book.player_strategy.BookSourceStrategy
import com.garvedex.abook.presentation.bookInfo.common.BookRatingUI
import com.garvedex.core.presentation.fragment.BaseViewModel
import com.garvedex.abook.domain.use_case.common.livedata.SingleLiveManager

interface BookInfoContract {
    interface ViewModel : BaseViewModel {
        val bookLD: LiveData<Book>
        val bookBundle: LiveData<Bundle>
        val currentBook: LiveData<Book>
        /**
         * Unlike the read-only streams, currentTrack is a MediatorLiveData, so it can be fed from
         * other LiveData sources.
         */
        val currentTrack: MediatorLiveData<Track>
        val bookModel: LiveData<PlayerBook>
        val play: SingleLiveManager<Boolean>
        /**
         * time is mutable, so code holding the contract can write into it as well as read it.
         */
        val time: MutableLiveData<Long>
        val event: LiveData<BookInfoViewModel.Event>
        val bookRatingLD: LiveData<BookRatingUI>
        val allTracksDownloaded: LiveData<Boolean>
        val showPlaylistDialog: SingleLiveManager<Book>

        /**
         * Takes the reveal coordinates that Router.navigateToBookCover also takes, together with
         * the cover URL.
         */
        fun onClickByBookCover(revealX: Int, revealY: Int)
        fun onBookReaderClick()
        fun onBookSeriesClick()
        fun onBookGenreClick()
        fun onBookAuthorClick()
        fun onBookDownloaded()
        fun addToReadingCategory()
        fun deleteBook()
        fun reportEvent(event: String)
        fun onShareClick()
        fun onClickByStar()
        fun navigateToSubscription()
        /**
         * Suspends, so it must be called from a coroutine; a null result means no progress is
         * available.
         */
        suspend fun getReadBookProgress(): ReadBookProgress?
        fun rateBook()
        fun setPlayerSource(source: BookSourceStrategy, locationType: BookLocationType)
        fun onCreateBookmark(text: String)
        fun updateBookSource(book: PlayerBook)
        /**
         * Success is reported through the onSuccess callback the caller passes in, not through a
         * return value.
         */
        fun onReportBook(text: String, onSuccess: () -> Unit)
    }

    interface Router {
        fun showReaderScreen(reader: Reader)
        fun showSeriesScreen(series: Series)
        fun showGenresScreen(genres: List<Genre>)
        fun showAuthorScreen(author: Author)
        /**
         * The book-level destinations take only the book id, not a Book.
         */
        fun navigateToComment(bookId: Long)
        fun shareBook(bookId: Long)
        fun navigateToBookCover(revealX: Int, revealY: Int, coverUrl: String)
        fun navigateToSubscription()
    }
}
