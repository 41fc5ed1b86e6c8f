/*
 * Room data-access interface for the local audiobook store. Annotated queries read books joined
 * with their tracks as BookDTO, returned as Flow, LiveData, paging sources or plain lists.
 * Annotated inserts, updates and deletes write book, track and link rows. The default methods
 * build on those calls: updateBook and insertAll write a book and then its tracks. Each
 * insertAll*Books method runs in one transaction: on the first page (offset 0) it clears its
 * ranking table, then writes each book, its tracks, its category link, its position and its genre,
 * author and reader links.
 */
package com.garvedex.abook.source.storage.local.repository.book

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.garvedex.abook.source.storage.local.data.BookProgressLocal
import com.garvedex.abook.source.storage.local.data.GenreLocal
import com.garvedex.abook.source.storage.local.data.TrackLocal
import com.garvedex.abook.source.storage.local.data.author.BookWithAuthor
import com.garvedex.abook.source.storage.local.data.book.BookDTO
import com.garvedex.abook.source.storage.local.data.book.BookLocal
import com.garvedex.abook.source.storage.local.data.book.FullBookDTO
import com.garvedex.abook.source.storage.local.data.categories.BookCategory
import com.garvedex.abook.source.storage.local.data.categories.BookWithCategory
import com.garvedex.abook.source.storage.local.data.genres.BookWithGenre
import com.garvedex.abook.source.storage.local.data.latest.LatestBook
import com.garvedex.abook.source.storage.local.data.popular.PopularBook
import com.garvedex.abook.source.storage.local.data.reader.BookWithReader
import com.garvedex.abook.source.storage.local.data.top.BookTop
import kotlinx.coroutines.flow.Flow

@Dao
interface BookDao {
    /**
     * REPLACE makes re-sent tracks overwrite rows that share a key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(tracks: List<TrackLocal>)

    /**
     * Matches the row by primary key and changes nothing if no such row exists.
     */
    @Update
    suspend fun update(book: BookLocal)

    /**
     * With REPLACE, the stored row is swapped for the incoming entity, so stored-only values such
     * as favorite are lost; updateBook uses update for stored books to keep that flag.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bookLocal: BookLocal)

    @Delete
    suspend fun delete(book: BookLocal)

    /**
     * The inner join on track means a book without any track rows yields no result. Room's Flow
     * emits again whenever the queried tables change.
     */
    @Query("Select * from book join track t on book.id = t.bookId where id = :id")
    fun getBookInfoFlow(id: Long): Flow<BookDTO>

    /**
     * Returns null when nothing matches, which includes a stored book that has no tracks.
     */
    @Query("Select * from book join track t on book.id = t.bookId where id = :id")
    suspend fun getBookInfo(id: Long): BookDTO?

    @Query("Select * from book join track t on book.id = t.bookId where id = :id")
    fun getBookInfoLive(id: Long): LiveData<BookDTO>

    /**
     * Same query as getBookInfo but declared non-null, so callers expect the book to exist with
     * tracks.
     */
    @Query("Select * from book join track t on book.id = t.bookId where id = :id")
    suspend fun getById(id: Long): BookDTO

    /**
     * Substring match built by concatenation: name "ring" becomes '%ring%' and matches "The Ring
     * Road". DISTINCT collapses the one-row-per-track output of the join.
     */
    @Query(
        "Select DISTINCT book.* from book join track t on book.id = t.bookId " +
                "WHERE book.name like '%' || :name || '%' " +
                "ORDER BY book.name"
    )
    fun searchByNamePaging(name: String): DataSource.Factory<Int, BookDTO>

    /**
     * Only books with at least one track appear, because of the inner join.
     */
    @Query("Select DISTINCT book.* from book join track t on book.id = t.bookId")
    fun getAllLive(): LiveData<List<BookDTO>>

    @Query("Select DISTINCT book.* from book join track t on book.id = t.bookId")
    suspend fun getAll(): List<BookDTO>

    /**
     * Counts every book row, including track-less ones, so it can exceed getAll().size.
     */
    @Query("SELECT count(*) FROM book")
    suspend fun getAllCount(): Int

    @Query("Select DISTINCT book.* from book join track t on book.id = t.bookId")
    fun getAllPaging(): DataSource.Factory<Int, BookDTO>

    /**
     * SQLite stores the Boolean favorite as 1 or 0.
     */
    @Query("Select DISTINCT book.* from book join track t on book.id = t.bookId where book.favorite = 1")
    fun getFavorites(): PagingSource<Int, BookDTO>

    /**
     * Deletes every book row whose favorite flag is 1.
     */
    @Query("DELETE FROM book where book.favorite = 1")
    suspend fun deleteFavorite(favorite: Boolean = false)

    /**
     * No track join here, so the count can be larger than the rows searchByNamePaging returns for
     * the same name.
     */
    @Query("SELECT count(*) FROM book where  name like '%' || :name || '%'")
    suspend fun getCountLikeName(name: String): Int

    @Query("delete from book where id = :bookId")
    suspend fun deleteBookById(bookId: Long)

    /**
     * A book must have both the sync and favorite flags set to be returned.
     */
    @Query("Select DISTINCT book.* from book join track t on book.id = t.bookId WHERE sync = 1 and favorite = 1")
    suspend fun getFavoriteForSync(): List<BookDTO>

    /**
     * Overwrites the server-provided columns and resets remoteUpdatedAt to null. Rows are matched
     * on the bookId column.
     */
    @Query("Update book set name = :title, desc = :description, image = :imageUrl, remoteUpdatedAt = null, rate = :rate, rateCount = :rateCount, reviewCount = :reviewCount WHERE bookId = :id")
    suspend fun updateRemoteInfo(
        id: Long,
        title: String,
        description: String,
        imageUrl: String,
        rate: Double,
        rateCount: Int,
        reviewCount: Int
    )

    /**
     * Refreshes a book from outside data while keeping the user's favorite flag. A stored copy
     * gets its flag copied onto the incoming entity and is updated in place. A book not found is
     * inserted.
     */
    suspend fun updateBook(book: BookDTO) {
        book.bookEntity.id
        // Because getBookInfo joins track, a stored book with no tracks reads as null and takes
        // the insert path.
        val dto = getBookInfo(book.bookEntity.id)
        // An already stored book keeps its favorite flag
        val favorite = dto?.bookEntity?.favorite
        if (favorite != null) {
            book.bookEntity.favorite = favorite
            update(book.bookEntity)
        } else {
            insert(book.bookEntity)
        }
        // Tracks are written after the book in both branches, with REPLACE on shared keys.
        insert(book.tracks)
    }

    /**
     * No lookup happens here, so a stored book is overwritten whole, including its favorite flag,
     * by the incoming entity.
     */
    suspend fun insertAll(list: List<BookDTO>) {
        list.forEach {
            insert(it.bookEntity)
            insert(it.tracks)
        }
    }

    /**
     * The transaction commits the clear and all inserts of a page together; a failure rolls back
     * the whole page, clear included.
     */
    @Transaction
    suspend fun insertAllLatestBooks(offset: Int, list: List<FullBookDTO>) {
        // Only the first page resets the ranking, and an empty first page leaves the old ranking
        // in place. Later pages append to it.
        if (offset == 0 && list.isNotEmpty()) {
            clearLatestBooks()
        }
        list.forEachIndexed { index, dto ->
            insert(dto.bookEntity)
            insert(dto.tracks)
            // Uses the default conflict strategy, unlike the genre, author and reader links below,
            // which ignore duplicates.
            insertToCategory(BookWithCategory(dto.bookEntity.id, BookCategory.LATEST.id))
            // Positions continue across pages: with offset 20, indexes 0..19 are stored as 20..39.
            insertToLatest(LatestBook(dto.bookEntity.id, index + offset))
            // Duplicate genre links are skipped because insertToGenre ignores conflicts.
            dto.genres.map { BookWithGenre(dto.bookEntity.id, it) }
                .forEach { insertToGenre(it) }
            dto.authors.map { BookWithAuthor(dto.bookEntity.id, it) }
                .forEach { insertToAuthor(it) }
            dto.readers.map { BookWithReader(dto.bookEntity.id, it) }
                .forEach { insertToReader(it) }
        }
    }


    /**
     * Same steps as insertAllLatestBooks, writing to BookTop and the TOP category.
     */
    @Transaction
    suspend fun insertAllTopBooks(offset: Int, list: List<FullBookDTO>) {
        if (offset == 0 && list.isNotEmpty()) {
            clearTopBooks()
        }
        // An empty page returns before any write.
        if (list.isEmpty()) return
        list.forEachIndexed { index, dto ->
            insert(dto.bookEntity)
            insert(dto.tracks)
            insertToCategory(BookWithCategory(dto.bookEntity.id, BookCategory.TOP.id))
            insertToTop(BookTop(dto.bookEntity.id, index + offset))
            dto.genres.map { BookWithGenre(dto.bookEntity.id, it) }
                .forEach { insertToGenre(it) }
            dto.authors.map { BookWithAuthor(dto.bookEntity.id, it) }
                .forEach { insertToAuthor(it) }
            dto.readers.map { BookWithReader(dto.bookEntity.id, it) }
                .forEach { insertToReader(it) }
        }
    }

    /**
     * Same steps as insertAllLatestBooks, writing to PopularBook and the POPULAR category.
     */
    @Transaction
    suspend fun insertAllPopularBooksByPosition(offset: Int, list: List<FullBookDTO>) {
        if (offset == 0 && list.isNotEmpty()) {
            clearPopularBooks()
        }
        list.forEachIndexed { index, dto ->
            insert(dto.bookEntity)
            insert(dto.tracks)
            insertToCategory(BookWithCategory(dto.bookEntity.id, BookCategory.POPULAR.id))
            insertToPopular(PopularBook(dto.bookEntity.id, index + offset))
            dto.genres.map { BookWithGenre(dto.bookEntity.id, it) }
                .forEach { insertToGenre(it) }
            dto.authors.map { BookWithAuthor(dto.bookEntity.id, it) }
                .forEach { insertToAuthor(it) }
            dto.readers.map { BookWithReader(dto.bookEntity.id, it) }
                .forEach { insertToReader(it) }
        }
    }

    /**
     * Writes books, tracks and their genre, author and reader links only, with no category,
     * ranking or clearing.
     */
    @Transaction
    suspend fun insertAllBookWithGenres(list: List<FullBookDTO>) {
        list.forEach { dto ->
            insert(dto.bookEntity)
            insert(dto.tracks)
            dto.genres.map {
                BookWithGenre(
                    dto.bookEntity.id,
                    it
                )
            }
                .forEach { insertToGenre(it) }
            dto.authors.map { BookWithAuthor(dto.bookEntity.id, it) }
                .forEach { insertToAuthor(it) }
            dto.readers.map { BookWithReader(dto.bookEntity.id, it) }
                .forEach { insertToReader(it) }
        }
    }

    /**
     * No ORDER BY is used, so callers that need ranked order must sort by the stored position.
     */
    @Transaction
    @Query("select * from LatestBook")
    suspend fun getAllLatestBooks(): List<LatestBook>

    @Transaction
    @Query("select * from PopularBook")
    suspend fun getAllPopularBooks(): List<PopularBook>

    @Transaction
    @Query("select * from BookTop")
    suspend fun getAllTopBooks(): List<BookTop>

    /**
     * Neither suspend nor observable, so this blocks the caller; Room rejects such calls on the
     * main thread unless main-thread queries are allowed. Unlike the track-joined queries, this
     * one also returns books without tracks.
     */
    @Transaction
    @Query("select * from book where book.id in (select bookId from BookWithCategory where categoryId = :categoryId)")
    fun getLoadedBooksList(categoryId: Long): List<BookDTO>

    @Transaction
    @Query("select * from book where book.id in (select bookId from BookWithCategory where categoryId = :categoryId)")
    fun getByCategoryIdPaging(categoryId: Long): PagingSource<Int, BookDTO>

    @Transaction
    @Query("select * from book where book.id in (select bookId from BookWithCategory where categoryId = :categoryId)")
    suspend fun getByCategoryId(categoryId: Long): List<BookDTO>


    @Transaction
    @Query("select * from book where book.id in (select bookId from BookWithCategory where categoryId = :categoryId)")
    suspend fun getBooksByCategory(categoryId: Long): List<BookDTO>

    /**
     * Matches the link table's genre column against the given id.
     */
    @Transaction
    @Query("select * from book where book.id in (select bookId from bookwithgenre where genre = :id)")
    fun getBooksByGenre(id: Long): List<BookDTO>

    @Transaction
    @Query("select * from book where book.id in (select bookId from bookwithgenre where genre = :id)")
    fun getBooksByGenrePaging(id: Long): PagingSource<Int, BookDTO>

    @Transaction
    @Query(
        "Select count(*) from book where book.id in " +
                "(select bookId from bookwithgenre where genre = :id)"
    )
    suspend fun getCountByGenre(id: Long): Int

    @Transaction
    @Query("select * from book where book.id in (select bookId from BookWithReader  where readerId = :id)")
    fun getBooksByReaderPaging(id: Long): PagingSource<Int, BookDTO>

    @Transaction
    @Query("select count(*) from book where book.id in (select bookId from BookWithReader where readerId = :id)")
    suspend fun getCountByReader(id: Long): Int

    /**
     * Matches the author link's name column against the numeric id.
     */
    @Query("Select * from book where book.id in (select bookId from bookwithauthor  where name = :id)")
    fun getBooksByAuthorPaging(id: Long): DataSource.Factory<Int, BookDTO>

    @Transaction
    @Query("select count(*) from book where book.id in (select bookId from bookwithauthor where name = :id)")
    suspend fun getCountByAuthor(id: Long): Int

    /**
     * These three clears empty only the ranking tables; book rows and BookWithCategory links from
     * earlier loads stay.
     */
    @Query("delete from LatestBook")
    suspend fun clearLatestBooks()

    @Query("delete from PopularBook")
    suspend fun clearPopularBooks()

    @Query("delete from BookTop")
    suspend fun clearTopBooks()

    /**
     * Returns the genre column of each link row, mapped to GenreLocal.
     */
    @Query("select genre from BookWithGenre where bookId = :id")
    suspend fun getBookGenres(id: Long): List<GenreLocal>

    /**
     * The default ABORT strategy throws on a key conflict; the returned Long is the new row id.
     */
    @Insert
    suspend fun insertToLatest(book: LatestBook): Long

    @Insert
    suspend fun insertToPopular(book: PopularBook): Long

    @Insert
    suspend fun insertToCategory(book: BookWithCategory): Long

    /**
     * An ignored duplicate returns -1 instead of a row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertToGenre(book: BookWithGenre): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertToReader(book: BookWithReader): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertToAuthor(book: BookWithAuthor): Long

    @Insert
    suspend fun insertToTop(book: BookTop): Long

    /**
     * This query and the next two differ only in name; the result depends only on categoryId.
     * DISTINCT removes the per-track duplicates, and no ranking position is applied.
     */
    @Query("Select DISTINCT book.* from book join track t on book.id = t.bookId join BookWithCategory f on book.id = f.bookId WHERE f.categoryId = :categoryId")
    fun getByCategoryIdTopBooksPaging(
        categoryId: Long
    ): PagingSource<Int, BookDTO>

    @Query("Select DISTINCT book.* from book join track t on book.id = t.bookId join BookWithCategory f on book.id = f.bookId WHERE f.categoryId = :categoryId")
    fun getByCategoryIdLatestBooksPaging(categoryId: Long): PagingSource<Int, BookDTO>

    @Query("Select DISTINCT book.* from book join track t on book.id = t.bookId join BookWithCategory f on book.id = f.bookId WHERE f.categoryId = :categoryId")
    fun getByCategoryIdPopularBooksPaging(categoryId: Long): PagingSource<Int, BookDTO>

    /**
     * Both the book id and its category link must match.
     */
    @Query("Select * from book join track t on book.id = t.bookId join BookWithCategory f on book.id = f.bookId WHERE book.id = :bookId and f.categoryId = :categoryId")
    suspend fun getByCategoryAndBookId(bookId: Long, categoryId: Long): BookDTO

    @Query("delete from BookWithCategory where bookId = :bookId and categoryId= :categoryId")
    suspend fun deleteFromCategory(bookId: Long, categoryId: Long)

    @Update
    suspend fun updateBookWithCategory(book: BookWithCategory)

    @Insert
    suspend fun insertListToCategory(books: List<BookWithCategory>)

    /**
     * Blocking call that needs the book, at least one track and a Progress row for the book.
     */
    @Query("Select * from book join track t on book.id = t.bookId join Progress p on book.id = p.bookId WHERE book.id = :bookId")
    fun getBookProgress(bookId: Long): BookProgressLocal?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveBookProgress(bookProgressLocal: BookProgressLocal)

    /**
     * Runs one delete per id as a separate statement; an empty list does nothing.
     */
    suspend fun deleteBooksFromCategory(booksIds: List<Long>, categoryId: Long) {
        booksIds.forEach {
            deleteFromCategory(it, categoryId)
        }
    }

    /**
     * Returns every category link row for every book.
     */
    @Query("select * from BookWithCategory")
    suspend fun getAllCategoryBooks(): List<BookWithCategory>


}
