/*
 * Declares the contract of the books screen, made of three parts. The view model exposes genres,
 * profile, subscription and saved-token state as LiveData, book and series lists as paged Flows,
 * and one Event stream, and it takes the user's actions. The Router performs navigation and opens
 * dialogs, and the view model exposes it as a property. The Event types are what the view
 * observes.
 */
package com.garvedex.abook.presentation.books

import android.net.Uri

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData

import com.ixdevia.abookpro.entities.BookLocationType
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.entity.Genre
import com.garvedex.abook.domain.entity.Profile
import com.garvedex.abook.domain.entity.errors.BookSeries
import com.garvedex.abook.domain.entity.mybooks.AbstractMyBook
import com.garvedex.abook.domain.entity.mybooks.MyBook
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.BookSourceStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.category.Category
import com.garvedex.abook.presentation.books.common.BookClickListener
import com.garvedex.abook.presentation.books.common.UploadDataListener
import com.garvedex.abook.presentation.subscription.PaymentType
import com.garvedex.core.presentation.fragment.BaseViewModel

import kotlinx.coroutines.flow.Flow

interface BooksContract {

    /**
     * Also takes the callbacks of BookClickListener and UploadDataListener.
     */
    interface ViewModel : BaseViewModel, BookClickListener, UploadDataListener {
        fun navigateToBookReader(myBook: MyBook)
        fun navigateToMyBooks()
        fun sendBookInOrder(message: String)
        fun booksInOrderClick()
        fun syncAll()
        fun onStartChallengeClick()
        fun onBookSeriesSelectedPhone(series: BookSeries)
        val router: Router
        val genres: LiveData<List<Genre>>
        val profile: LiveData<Profile>
        val event: LiveData<Event>
        val topBooks: Flow<PagingData<Book>>
        val latestBooks: Flow<PagingData<Book>>
        val readingBooks: Flow<PagingData<Book>>
        val downloadedBooks: Flow<PagingData<Book>>
        val ratingBooks: Flow<PagingData<Book>>
        val showedBooks: Flow<PagingData<Book>>
        val seriesBooks: Flow<PagingData<BookSeries>>
        val subscribed: LiveData<Boolean>
        val myBooks: LiveData<List<AbstractMyBook>>
        val hasSavedToken: LiveData<Boolean>
        fun onMyBookClick(bookId: Long)
        fun deleteMyBook(myBook: MyBook)
        fun checkUserRegisterState()
        fun onRandomBookBannerClick()
        fun onSupportBannerClick()
        fun onSupportArmyClick()
        fun onClick(source: Category)
        fun getLocalTracks(directory: Uri)

    }

    interface Router {
        fun setupActivity(activity: AppCompatActivity)
        fun navigateToSupportArmy()
        fun navigateToBookSeries()
        fun showBooksInOrderDialog()
        fun navigateToSubscription(paymentType: PaymentType)
        fun navigateToDonate()
        /**
         * These two overloads differ only in the title: a string resource id or a ready string.
         */
        fun navigateToBooksList(titleRes: Int, source: BookSourceStrategy)
        fun navigateToBooksList(title: String, source: BookSourceStrategy)
        fun navigateToBook(id: Long, bookLocationType: BookLocationType, playing: Boolean)
        fun navigateToBookReader(myBook: MyBook)
        fun navigateToMyBook()
        /**
         * The auth token is nullable, so callers may pass no token.
         */
        fun navigateToChallenge(authToken: String?)
        fun showBookPreviewDialog(book: Book)
    }

    /**
     * Because Event is sealed, a when over it can cover these four cases without an else branch.
     */
    sealed interface Event {
        object BookInOrderSuccess : Event
        object BookInOrderError : Event
        object LocalTracksNotFound : Event
        /**
         * The only case that carries data: a list of track Uris.
         */
        data class Content(val tracks: List<Uri>) : Event
    }
}
