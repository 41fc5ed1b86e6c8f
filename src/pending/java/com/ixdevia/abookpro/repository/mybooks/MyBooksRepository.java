package com.ixdevia.abookpro.repository.mybooks;

import com.ixdevia.abookpro.entities.Book;
import com.ixdevia.abookpro.entities.BookCategory;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import result.Result2;

/**
 * Repository for managing MyBooks.
 */
public interface MyBooksRepository {
    /**
     * getBooks and getLoadedBooks are one-shot reads wrapped in Result, and the observe methods
     * supply streams of the same lists.
     */
    Object getBooks(Continuation<? super Result2<List<Book>>> $completion);

    Object getLoadedBooks(Continuation<? super Result2<List<Book>>> $completion);

    MyBooksRepositoryImpl$getLoadedBooks$$inlined$map$1 observeLoadedBooks();

    /**
     * Adding and removing books takes lists of ids, while favorites and reading change one book at
     * a time.
     */
    Object removeBooks(List<Long> bookIds, Continuation<? super Result2<Unit>> $completion);

    Object addBooks(List<Long> bookIds, Continuation<? super Result2<Unit>> $completion);

    MyBooksRepositoryImpl$getFavoriteBooks$$inlined$map$1 observeFavoriteBooks();

    Object addToFavorites(long bookId, Continuation<? super Result2<Unit>> $completion);

    Object removeFromFavorites(long bookId, Continuation<? super Result2<Unit>> $completion);

    MyBooksRepositoryImpl$getReadingBooks$$inlined$map$1 observeReadingBooks();

    Object addToReading(long bookId, Continuation<? super Result2<Unit>> $completion);

    Object removeFromReading(long bookId, Continuation<? super Result2<Unit>> $completion);

    MyBooksRepositoryImpl$getViewedBooks$$inlined$map$1 observeViewedBooks();

    /**
     * Viewed books are added and removed in batches, by id.
     */
    Object addViewedBooks(List<Long> bookIds, Continuation<? super Result2<Unit>> $completion);

    /**
     * Sets a single book's category directly, alongside the per-list add and remove methods.
     */
    Object setBookCategory(long bookId, BookCategory category, Continuation<? super Result2<Unit>> $completion);

    Object removeViewedBooks(List<Long> bookIds, Continuation<? super Result2<Unit>> $completion);
}
