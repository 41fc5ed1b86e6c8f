/*
 * Pages the monthly reading chart from BooksApi into RatingBook items for the Paging library. Keys
 * are item offsets that move in steps of 30. load passes the key to loadRatingBooks, which fetches
 * 30 entries and builds a Book from the first author and the first reader of each entry. An empty
 * page throws ItemsNotFoundException, and load turns it into LoadResult.Error. The end of the list
 * therefore shows up as an error, not as a page whose nextKey is null.
 */
package com.ixdevia.abookpro.remote.source.books.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ixdevia.abookpro.entities.Author
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.Reader
import com.ixdevia.abookpro.entities.paging.ItemsNotFoundException
import com.ixdevia.abookpro.entities.ratingbooks.RatingBook
import com.ixdevia.abookpro.remote.source.books.BooksApi
import converters.toAuthor
import converters.toReader

class BooksByRatingPagingSource constructor(
    val booksApi: BooksApi
) : PagingSource<Int, RatingBook>() {

    // Refreshing always starts again from the first page.
    override fun getRefreshKey(state: PagingState<Int, RatingBook>): Int? = 0

    /**
     * The key is an offset, not a page index. For example, a null key becomes 0, giving prevKey
     * null and nextKey 30. A key of 60 gives prevKey 30 and nextKey 90.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RatingBook> {
        val pageNumber = params.key ?: 0
        val previousKey = pageNumber - 30
        // The catch covers every Throwable, so network failures, parsing failures and the
        // empty-page exception all come back as LoadResult.Error.
        return try {
            val response = loadRatingBooks(pageNumber)
            LoadResult.Page(
                data = response,
                prevKey = if (pageNumber == 0) null else previousKey,
                nextKey = pageNumber + 30
            )
        } catch (exception: Throwable) {
            LoadResult.Error(exception)
        }
    }

    suspend fun loadRatingBooks(
        offset: Int
    ): List<RatingBook> {
        // Retrofit returns a null body() for a non-2xx status. The elvis operator turns that into
        // an empty list, and the check below then raises ItemsNotFoundException.
        val data = booksApi.getMonthlyReadingBooks(
            limit = 30,
            offset = offset
        ).body()?.books?.map {
            // An entry with no author or no reader gets a default Author() or Reader(). totalTime
            // is multiplied by 1000 before it is stored.
            RatingBook(
                book = Book(
                    id = it.id,
                    title = it.title,
                    imageUrl = it.image,
                    author = it.authors.firstOrNull()?.toAuthor() ?: Author(),
                    reader = it.readers.firstOrNull()?.toReader() ?: Reader(),
                    totalTime = it.totalTime * 1000
                ),
                rating = it.newRating,
                oldRating = it.oldRating
            )
        } ?: emptyList()
        // An empty result means there are no more items, so the source throws here instead of
        // returning an empty page.
        if (data.isEmpty()) {
            throw ItemsNotFoundException()
        }
        return data
    }

}
