/*
 * Chooses where a paged list of books comes from: each subclass of the sealed strategy turns a
 * BookListUseCases into a Flow of PagingData<Book>, so a caller holding any strategy can call
 * getBooks without knowing the source. Fixed categories go through the booksByCategory use case.
 * Favorites, genre, author and reader lists cast the use case's repository and dispatcher to
 * concrete types, call the repository directly and move the flow onto that dispatcher with flowOn.
 * Strategies are Parcelable data classes, so they can be put in a Bundle and compared by value.
 */
package com.ixdevia.abookpro.common.strategies

import android.os.Parcelable
import kotlinx.coroutines.flow.flowOn
import androidx.paging.map
import androidx.paging.PagingData
import com.ixdevia.abookpro.entities.Author
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.BookCategory
import com.ixdevia.abookpro.entities.Genre
import com.ixdevia.abookpro.entities.Reader
import com.ixdevia.abookpro.entities.errors.BookSeries
import com.ixdevia.abookpro.entities.ratingbooks.RatingBook
import com.ixdevia.abookpro.repository.books.BooksRepository
import com.ixdevia.abookpro.repository.mybooks.MyBooksRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.parcelize.Parcelize
import app.books.usecases.BookListUseCases

/**
 * title is the display name, read through getTitle. offline is fixed by each subclass's
 * constructor call: only Reading, Viewed and Downloaded pass true.
 */
sealed class BooksSourceStrategy(internal open val title: String?, val offline: Boolean) : Parcelable {

    abstract fun getBooks(interactor: BookListUseCases): Flow<PagingData<Book>>

    open fun getTitle(): String? = title

    @Parcelize
    data class Reading(override val title: String) : BooksSourceStrategy(title, true) {
        override fun getBooks(interactor: BookListUseCases): Flow<PagingData<Book>> {
            return interactor.booksByCategory.invoke(BookCategory.READING)
        }
    }

    @Parcelize
    data class ListeningNow(override val title: String) : BooksSourceStrategy(title, false) {
        override fun getBooks(interactor: BookListUseCases): Flow<PagingData<Book>> {
            return interactor.booksByCategory.invoke(BookCategory.LISTENING)
        }
    }

    @Parcelize
    data class Viewed(override val title: String) : BooksSourceStrategy(title, true) {
        override fun getBooks(interactor: BookListUseCases): Flow<PagingData<Book>> {
            return interactor.booksByCategory.invoke(BookCategory.SHOWED)
        }
    }

    @Parcelize
    data class Downloaded(override val title: String) : BooksSourceStrategy(title, true) {
        override fun getBooks(interactor: BookListUseCases): Flow<PagingData<Book>> {
            return interactor.booksByCategory.invoke(BookCategory.DOWNLOADED)
        }
    }

    @Parcelize
    data class Favorites(override val title: String?) : BooksSourceStrategy(title, false) {
        override fun getBooks(interactor: BookListUseCases): Flow<PagingData<Book>> {
            val favoritesUseCase = interactor.favoriteBooks
            // The casts throw ClassCastException if the use case holds a repository other than
            // MyBooksRepository or a dispatcher that is not a CoroutineDispatcher. flowOn runs the
            // upstream collection on that dispatcher while the collector keeps its own context.
            return ((favoritesUseCase.repository as MyBooksRepository).getFavoriteBooks()).flowOn(favoritesUseCase.dispatcher as CoroutineDispatcher)
        }
    }

    @Parcelize
    data class New(override val title: String) : BooksSourceStrategy(title, false) {
        override fun getBooks(interactor: BookListUseCases): Flow<PagingData<Book>> {
            return interactor.booksByCategory.invoke(BookCategory.LATEST)
        }
    }

    @Parcelize
    data class Rating(override val title: String) : BooksSourceStrategy(title, false) {
        /**
         * Rating entries come from a separate use case, so they must be mapped to Book to fit the
         * shared return type.
         */
        override fun getBooks(interactor: BookListUseCases): Flow<PagingData<Book>> {
            // Unwraps each rating entry to its book
            return interactor.ratingBooks.invoke().map { pagingData ->
                pagingData.map { ratingBook: RatingBook -> ratingBook.book }
            }
        }
    }

    @Parcelize
    data class Popular(override val title: String) : BooksSourceStrategy(title, false) {
        override fun getBooks(interactor: BookListUseCases): Flow<PagingData<Book>> {
            return interactor.booksByCategory.invoke(BookCategory.POPULAR)
        }
    }

    @Parcelize
    data class Top(override val title: String) : BooksSourceStrategy(title, false) {
        override fun getBooks(interactor: BookListUseCases): Flow<PagingData<Book>> {
            return interactor.booksByCategory.invoke(BookCategory.TOP)
        }
    }

    @Parcelize
    data class ByGenre(val genre: Genre) : BooksSourceStrategy(genre.name, false) {
        override fun getBooks(interactor: BookListUseCases): Flow<PagingData<Book>> {
            val genreUseCase = interactor.booksByGenre
            // The genre id goes straight to the repository, skipping the use case's invoke. The
            // casts and flowOn behave as in Favorites.
            return ((genreUseCase.repository as BooksRepository).getBooksByGenre(genre.id)).flowOn(genreUseCase.dispatcher as CoroutineDispatcher)
        }
    }

    @Parcelize
    data class ByAuthor(val author: Author) : BooksSourceStrategy(author.name, false) {
        override fun getBooks(interactor: BookListUseCases): Flow<PagingData<Book>> {
            val authorUseCase = interactor.booksByAuthor
            // Same pattern as ByGenre, keyed by the author's id.
            return ((authorUseCase.repository as BooksRepository).getBooksByAuthor(author.id)).flowOn(authorUseCase.dispatcher as CoroutineDispatcher)
        }
    }

    @Parcelize
    data class ByReader(val reader: Reader) : BooksSourceStrategy(reader.name, false) {
        override fun getBooks(interactor: BookListUseCases): Flow<PagingData<Book>> {
            val readerUseCase = interactor.booksByReader
            // Same pattern as ByGenre, keyed by the reader's id.
            return ((readerUseCase.repository as BooksRepository).getBooksByReader(reader.id)).flowOn(readerUseCase.dispatcher as CoroutineDispatcher)
        }
    }

    @Parcelize
    data class BySeries(val series: BookSeries) : BooksSourceStrategy(series.name, false) {
        override fun getBooks(interactor: BookListUseCases): Flow<PagingData<Book>> {
            // series.id is converted with toLong because invoke here takes a Long. Unlike the
            // other id-based strategies, this one calls invoke rather than the repository.
            return interactor.booksBySeries.invoke(series.id.toLong())
        }
    }
}
