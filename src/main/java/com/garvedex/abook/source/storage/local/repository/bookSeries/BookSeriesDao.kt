/*
 * Room access to book series and their author links. Series are paged by rowId, either all of them
 * or filtered by a LIKE pattern on name, and counted the same two ways. Writes replace rows on a
 * key conflict, and each of the two combined methods runs its steps in one transaction.
 */
package com.garvedex.abook.source.storage.local.repository.bookSeries

import androidx.paging.DataSource
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.garvedex.abook.source.storage.local.data.bookSeries.BookSeriesAuthorLocal
import com.garvedex.abook.source.storage.local.data.bookSeries.BookSeriesDTO
import com.garvedex.abook.source.storage.local.data.bookSeries.BookSeriesLocal

@Dao
interface BookSeriesDao {

    @Query("SELECT * FROM BookSeries ORDER BY rowId")
    fun getAllPaging(): PagingSource<Int, BookSeriesDTO>

    /**
     * The pattern is used exactly as given; BookSeriesRepository wraps it in % before calling.
     */
    @Query("SELECT * FROM BookSeries WHERE name LIKE :query ORDER BY rowId")
    fun getAllPagingBySearch(query: String): DataSource.Factory<Int, BookSeriesDTO>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bookSeriesLocal: BookSeriesLocal)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<BookSeriesAuthorLocal>)

    /**
     * Because this runs as one transaction, if inserting the authors throws, the series row
     * inserted just before is rolled back too.
     */
    @Transaction
    suspend fun insertBookSeriesWithAuthors(
        bookSeriesLocal: BookSeriesLocal,
        authors: List<BookSeriesAuthorLocal>
    ) {
        insert(bookSeriesLocal)
        insert(authors)
    }

    @Query("DELETE FROM BookSeries")
    suspend fun clearSeriesBooks()

    @Query("DELETE FROM BookSeriesAuthor")
    suspend fun clearSeriesAuthors()

    /**
     * Both deletes run in one transaction, so a failure leaves neither table half cleared.
     */
    @Transaction
    suspend fun clearSeriesBooksWithAuthors() {
        clearSeriesBooks()
        clearSeriesAuthors()
    }

    @Query("SELECT COUNT(*) FROM BookSeries")
    suspend fun getAllBooksCount(): Int

    @Query("SELECT COUNT(*) FROM BookSeries WHERE name LIKE :query")
    suspend fun getCountLikeName(query: String): Int
}
