/*
 * Manages the user's book lists (favorite, loaded, viewed, reading) through remote calls, each
 * wrapped in loginProvider.withLogin. Add and delete calls send one MyBooksApi request through
 * callAndMap and return Result2<Unit>. Favorite and viewed lists take two steps: a page of entries
 * from MyBooksApi gives book ids, then BooksApi fetches those books. Reading books arrive with
 * their book data in one call. An error at any step is passed on with its status and error, and an
 * exception while mapping becomes Result2.failure.
 */
package com.ixdevia.abookpro.remote.source.mybooks

import com.ixdevia.abookpro.entities.paging.ItemsNotFoundException
import com.ixdevia.abookpro.remote.entity.request.BooksRequest
import com.ixdevia.abookpro.remote.entity.request.favoritebooks.SimpleBookRequest
import com.ixdevia.abookpro.remote.entity.request.loadedbook.DeleteLoadedRequest
import com.ixdevia.abookpro.remote.entity.request.reading.DeleteReadingRequest
import com.ixdevia.abookpro.remote.source.books.BooksApi
import com.garvedex.abook.transfer.extension.callAndMap
import com.garvedex.abook.transfer.extension.failure
import com.garvedex.abook.transfer.extension.mapToUnit
import com.garvedex.abook.transfer.extension.success
import converters.toBookByAuthor
import auth.LoginProvider
import result.Result2

/**
 * Page size sent with every list request; the page number comes from the caller unchanged.
 */
private const val PER_PAGE_SIZE = 30

class MyBooksRemoteSourceImpl(
    private val myBooksApi: MyBooksApi,
    private val booksApi: BooksApi,
    private val loginProvider: LoginProvider
) : MyBooksRemoteSource {

    override suspend fun addToFavorite(bookId: Long): Result2<Unit> = loginProvider.withLogin {
        // Unlike the other calls here, this response is converted with mapToUnit to fit the
        // Result2<Unit> return type.
        callAndMap { myBooksApi.createFavoriteBook(SimpleBookRequest(bookId)) }.mapToUnit()
    }

    override suspend fun addToLoaded(bookId: Long): Result2<Unit> = loginProvider.withLogin {
        callAndMap { myBooksApi.createLoadedBook(bookId) }
    }

    override suspend fun addToViewed(bookId: Long): Result2<Unit> = loginProvider.withLogin {
        callAndMap { myBooksApi.createViewedBook(SimpleBookRequest(bookId)) }
    }

    /**
     * Takes a list of ids and sends them in one request, while the other deletes take a single id.
     */
    override suspend fun deleteFromLoadedCategory(bookIds: List<Long>): Result2<Unit> {
        return loginProvider.withLogin {
            callAndMap { myBooksApi.deleteLoadedBook(DeleteLoadedRequest(bookIds)) }
        }
    }

    override suspend fun deleteFromFavorite(bookId: Long): Result2<Unit> = loginProvider.withLogin {
        callAndMap { myBooksApi.deleteFavoriteBook(SimpleBookRequest(bookId)) }
    }

    override suspend fun deleteFromReading(bookId: Long): Result2<Unit> = loginProvider.withLogin {
        callAndMap { myBooksApi.deleteReadingBook(DeleteReadingRequest(bookId)) }
    }

    override suspend fun deleteFromViewed(bookId: Long): Result2<Unit> = loginProvider.withLogin {
        callAndMap { myBooksApi.deleteViewedBook(SimpleBookRequest(bookId)) }
    }

    /**
     * Chains three results; each step runs only when the previous one succeeded.
     */
    override suspend fun getFavoriteBooks(page: Int) = loginProvider.withLogin {
        val favoritesResult = callAndMap { myBooksApi.getFavoriteBooks(PER_PAGE_SIZE, page) }
        // An Error is rebuilt with the same status and error, so only the result's data type
        // changes. Entries without a bookId are dropped, so entries with ids 5, null and 9 give
        // [5, 9].
        val idsResult = when (favoritesResult) {
            is Result2.Success -> try {
                Result2.success(favoritesResult.data.mapNotNull { it.bookId })
            } catch (e: Exception) {
                Result2.failure(e)
            }
            is Result2.Error -> Result2.Error(favoritesResult.status, favoritesResult.error)
        }
        // An empty id list throws ItemsNotFoundException before any request is made. Any exception
        // that leaves callAndMap is caught here and returned as Result2.failure.
        val booksResult = when (idsResult) {
            is Result2.Success -> try {
                val ids = idsResult.data
                callAndMap {
                    // No ids means there is nothing to load
                    if (ids.isEmpty()) {
                        throw ItemsNotFoundException()
                    }
                    booksApi.getBooksById(BooksRequest(ids))
                }
            } catch (e: Exception) {
                Result2.failure(e)
            }
            is Result2.Error -> Result2.Error(idsResult.status, idsResult.error)
        }
        when (booksResult) {
            is Result2.Success -> try {
                // Each fetched book is converted with toBookByAuthor(null); a throw here fails the
                // whole page rather than skipping the book.
                Result2.success(booksResult.data.books.map { it.toBookByAuthor(null) })
            } catch (e: Exception) {
                Result2.failure(e)
            }
            is Result2.Error -> Result2.Error(booksResult.status, booksResult.error)
        }
    }

    override suspend fun getReadingBooks(page: Int) = loginProvider.withLogin {
        val readingResult = callAndMap { myBooksApi.getReadingBooks(PER_PAGE_SIZE, page) }
        when (readingResult) {
            is Result2.Success -> try {
                // A null response body or a null books list gives an empty list, not an error.
                Result2.success(readingResult.data?.books?.map { it.toBookByAuthor(null) }.orEmpty())
            } catch (e: Exception) {
                Result2.failure(e)
            }
            is Result2.Error -> Result2.Error(readingResult.status, readingResult.error)
        }
    }

    override suspend fun getViewedBooks(page: Int) = loginProvider.withLogin {
        val viewedResult = callAndMap { myBooksApi.getViewedBooks(PER_PAGE_SIZE, page) }
        // Ids come from each entry's id field, where favorites read bookId; null ids are dropped.
        val idsResult = when (viewedResult) {
            is Result2.Success -> try {
                Result2.success(viewedResult.data.mapNotNull { it.id })
            } catch (e: Exception) {
                Result2.failure(e)
            }
            is Result2.Error -> Result2.Error(viewedResult.status, viewedResult.error)
        }
        // As in getFavoriteBooks, an empty page throws ItemsNotFoundException instead of
        // requesting zero books.
        val booksResult = when (idsResult) {
            is Result2.Success -> try {
                val ids = idsResult.data
                callAndMap {
                    // No ids means there is nothing to load
                    if (ids.isEmpty()) {
                        throw ItemsNotFoundException()
                    }
                    booksApi.getBooksById(BooksRequest(ids))
                }
            } catch (e: Exception) {
                Result2.failure(e)
            }
            is Result2.Error -> Result2.Error(idsResult.status, idsResult.error)
        }
        // The books response is mapped in the same way as in getFavoriteBooks, and an Error passes
        // through with its status and error.
        when (booksResult) {
            is Result2.Success -> try {
                Result2.success(booksResult.data.books.map { it.toBookByAuthor(null) })
            } catch (e: Exception) {
                Result2.failure(e)
            }
            is Result2.Error -> Result2.Error(booksResult.status, booksResult.error)
        }
    }
}
