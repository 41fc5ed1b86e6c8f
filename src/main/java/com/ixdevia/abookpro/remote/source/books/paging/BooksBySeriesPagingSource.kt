/*
 * Pages the books of a single series, chosen by seriesId, using the same offset scheme as the
 * rating source: 30 items per request. Each entry is converted with toBookByAuthor, and an empty
 * result is treated as an error. Every catch branch returns LoadResult.Error with the caught
 * exception, so any failure at all ends the load as an error.
 */
package com.ixdevia.abookpro.remote.source.books.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.paging.ItemsNotFoundException
import com.ixdevia.abookpro.remote.source.books.BooksApi
import converters.toBookByAuthor
import retrofit2.HttpException
import java.io.IOException

class BooksBySeriesPagingSource constructor(
    val seriesId: Long,
    val booksApi: BooksApi
) : PagingSource<Int, Book>() {

    // Refreshing always starts again from the first page.
    override fun getRefreshKey(state: PagingState<Int, Book>): Int? = 0

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Book> {
        // The key is an item offset. For example, a key of 30 requests items 30 to 59 and gives
        // prevKey 0 and nextKey 60.
        val pageNumber = params.key ?: 0
        val previousKey = pageNumber - 30
        try {
            val data = booksApi.getBooksBySerie(
                serieId = seriesId,
                limit = 30,
                offset = pageNumber
            ).body()?.books?.map {
                it.toBookByAuthor(null)
            } ?: emptyList()
            // data is never null here, so this check works as isEmpty. A non-2xx status also ends
            // up here, because its null body becomes an empty list.
            if(data.isNullOrEmpty()) {
                throw ItemsNotFoundException()
            }
            return LoadResult.Page(
                data = data,
                prevKey = if (pageNumber == 0) null else previousKey,
                nextKey = pageNumber + 30
            )
        } catch (exception: HttpException) {
            return LoadResult.Error(exception)
        } catch (exception: IOException) {
            return LoadResult.Error(exception)
        } catch (exception: ItemsNotFoundException) {
            return LoadResult.Error(exception)
        } catch (exception: Exception) {
            return LoadResult.Error(exception)
        } catch (exception: Throwable) {
            return LoadResult.Error(exception)
        }
    }

}
