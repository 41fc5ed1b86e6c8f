/*
 * Room data access for books and the tables around them. It reads books together with their
 * tracks, authors, readers, progress, categories, genres and similar books, and it inserts,
 * updates or clears those rows. Read paths bind ids into pooled RoomSQLiteQuery objects. They hand
 * these to paging sources, flows or CoroutinesRoom callables, passing `this` so those helpers can
 * call back into the batch loaders. Each loader takes a LongSparseArray keyed by book id and fills
 * its values in place, splitting key sets above 999 into recursive chunks. Single writes go
 * through adapters or shared statements built once from the same database, each inside begin,
 * setTransactionSuccessful and end, so a throw rolls the write back. Multi-step writes run the
 * interface's default bodies inside withTransaction.
 */
package com.ixdevia.abookpro.local.datasource.book

import android.os.CancellationSignal
import androidx.collection.LongSparseArray
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.withTransaction
import com.ixdevia.abookpro.local.data.BookProgressLocal
import com.ixdevia.abookpro.local.data.GenreLocal
import com.ixdevia.abookpro.local.data.SerieLocal
import com.ixdevia.abookpro.local.data.TrackLocal
import com.ixdevia.abookpro.local.data.author.AuthorLocal
import com.ixdevia.abookpro.local.data.author.BookToAuthor
import com.ixdevia.abookpro.local.data.book.BookDTO
import com.ixdevia.abookpro.local.data.book.BookLocal
import com.ixdevia.abookpro.local.data.book.BookToSimilarBook
import com.ixdevia.abookpro.local.data.genres.BookToGenre
import com.ixdevia.abookpro.local.data.categories.BookWithCategory
import com.ixdevia.abookpro.local.data.latest.LatestBook
import com.ixdevia.abookpro.local.data.listening.ListeningBook
import com.ixdevia.abookpro.local.data.popular.PopularBook
import com.ixdevia.abookpro.local.data.reader.BookToReader
import com.ixdevia.abookpro.local.data.reader.ReaderLocal
import com.ixdevia.abookpro.local.data.top.BookTop
import com.ixdevia.abookpro.local.database.AbookDatabase
import kotlinx.coroutines.flow.Flow

/**
 * The adapter and statement fields below are each built once from the constructor's database and
 * reused by every call. As a result, all of them act on the same RoomDatabase that the `database`
 * field exposes.
 */
class BookDaoImpl(database: AbookDatabase) : BookDao {
    /**
     * Held as the RoomDatabase supertype. Every query, transaction, compiled statement and
     * CoroutinesRoom call in this class runs against this one instance.
     */
    @JvmField
    val database: RoomDatabase = database
    /**
     * Used by insertBookProgress to write a single BookProgressLocal row inside that method's
     * transaction.
     */
    val progressInsertionAdapter = BookProgressLocalInsertAdapter(database)
    @JvmField
    val bookWithCategoryReplaceAdapter = BookWithCategoryReplaceAdapter(database)
    /**
     * Built from the same database as the replacing variant above. The two adapters are separate
     * objects, so each keeps its own prepared insert.
     */
    val bookWithCategoryInsertIgnoreAdapter = BookWithCategoryInsertIgnoreAdapter(database)
    val bookToGenreInsertAdapter = BookToGenreInsertAdapter(database)
    val bookToAuthorInsertionAdapter = BookAuthorInsertAdapter(database)
    val bookToReaderInsertionAdapter = BookToReaderInsertAdapter(database)
    val bookTopInsertionAdapter = BookTopInsertAdapter(database)
    val latestBookInsertionAdapter = LatestBookInsertAdapter(database)
    val popularBookInsertionAdapter = PopularBookInsertAdapter(database)
    val listeningBookInsertionAdapter = ListeningBookInsertAdapter(database)
    @JvmField
    val bookToSimilarBookInsertAdapter = BookToSimilarBookInsertAdapter(database)
    @JvmField
    val bookInsertionAdapter = BookInsertAdapter(database)
    /**
     * Used by insertBookProgresses, which takes a list of TrackLocal rows, not progress rows.
     */
    val trackInsertionAdapter = TrackInsertAdapter(database)
    @JvmField
    val bookDeletionAdapter = BookDeleteAdapter(database)

    /**
     * Used by updateBook(book), whose handle call writes the given BookLocal inside an explicit
     * transaction.
     */
    val bookUpdateAdapter = BookUpdateAdapter(database)

    /**
     * A shared statement with one placeholder. deleteBookById binds the id to it, then acquires
     * and releases it on each call.
     */
    val deleteByIdStatement = BookDeleteStatement(database)
    val deleteAllTopBooksStatement = DeleteBookTopStatement(database)
    /**
     * Built from ClearBooksStatement and run by deleteAllListeningBooks, which acquires it,
     * executes it and releases it in finally.
     */
    val deleteAllListeningBooksStatement = ClearBooksStatement(database)

    init {
        ClearBooksStatement(database)
    }

    val deletePopularBookStatement = DeletePopularBookStatement(database)
    val deleteAllLatestBooksStatement = DeleteLatestBookStatement(database)
    /**
     * Takes two parameters. deleteBookFromCategory binds the book id as the first and the category
     * id as the second.
     */
    val deleteBookWithCategoryStatement = DeleteBookWithCategoryStatement(database)

    /**
     * Returns the books of one category that also have a LatestBook row. GROUP BY
     * LatestBook.bookId keeps one row per book, and ascending latestPosition sets the order.
     * Example: books 7 and 9 in category 3 with positions 2 and 1 come back as 9, then 7. A book
     * with no LatestBook row is left out.
     */
    override fun getLatestBooksQuery(categoryId: Long): BookDtoPagingSource {
        val sQuery = RoomSQLiteQuery.acquire(
            "SELECT BookLocal.* FROM BookLocal, BookWithCategory, LatestBook WHERE BookLocal.id == BookWithCategory.bookId AND BookWithCategory.categoryId == ? AND LatestBook.bookId == BookWithCategory.bookId GROUP BY LatestBook.bookId ORDER BY LatestBook.latestPosition ASC",
            1
        )
        // The only placeholder is the category id. The same id filters BookWithCategory, and
        // LatestBook is then matched through that table's bookId.
        sQuery.bindLong(1, categoryId)
        // Lists the tables read by the row query itself and by the relation loaders this DAO
        // offers. The list goes to the paging source together with the bound query.
        val tables = arrayOf(
            "TrackLocal", "AuthorLocal", "ReaderLocal", "BookProgressLocal", "BookWithCategory",
            "BookToGenre", "GenreLocal", "BookToSimilarBook", "BookLocal", "LatestBook"
        )
        // sQuery is neither run nor released here; it is passed on with this DAO and the database
        // as it stands.
        return BookDtoPagingSource(this, sQuery, database, *tables)
    }

    /**
     * Reads every BookTop row as a (bookId, ratingPosition) pair. With no ORDER BY, rows come in
     * whatever order SQLite returns, and an empty table gives an empty list.
     */
    override suspend fun getTopBooks(): List<BookTop> {
        val sQuery = RoomSQLiteQuery.acquire(
            "SELECT `BookTop`.`bookId` AS `bookId`, `BookTop`.`ratingPosition` AS `ratingPosition` FROM BookTop",
            0
        )
        // Room uses this signal to cancel the running query when the calling coroutine is
        // cancelled.
        val cancellationSignal = CancellationSignal()
        // false runs the block without a transaction, unlike getPopularBooks and getLatestBooks.
        return CoroutinesRoom.execute(database, false, cancellationSignal) {
            // The last two arguments disable cursor copying and pass no cancellation signal to the
            // query helper itself.
            val cursor = query(database, sQuery, false, null)
            try {
                val list = ArrayList<BookTop>(cursor.count)
                while (cursor.moveToNext()) {
                    // Columns are read by position: 0 is bookId and 1 is ratingPosition, matching
                    // the SELECT list. Reordering that list would swap the fields silently.
                    list.add(BookTop(cursor.getLong(0), cursor.getInt(1)))
                }
                list
            } finally {
                cursor.close()
                sQuery.release()
            }
        }
    }

    /**
     * Returns books in either of two categories, one row per book because of GROUP BY
     * BookLocal.id, newest category link first. Passing the same id twice behaves like a
     * single-category query.
     */
    override fun getBookCategoryQuery(firstCategoryId: Long, secondCategoryId: Long): BookRelationsPagingSource {
        val sQuery = RoomSQLiteQuery.acquire(
            "SELECT BookLocal.* FROM BookLocal, BookWithCategory WHERE BookLocal.id == BookWithCategory.bookId AND (BookWithCategory.categoryId == ? OR BookWithCategory.categoryId == ?) GROUP BY BookLocal.id ORDER BY BookWithCategory.timeCreated DESC",
            2
        )
        // Placeholders are 1-based: the first category id binds to 1 and the second to 2.
        sQuery.bindLong(1, firstCategoryId)
        sQuery.bindLong(2, secondCategoryId)
        val tables = arrayOf(
            "TrackLocal", "AuthorLocal", "ReaderLocal", "BookProgressLocal", "BookWithCategory",
            "BookToGenre", "GenreLocal", "BookToSimilarBook", "BookLocal"
        )
        return BookRelationsPagingSource(this, sQuery, database, *tables)
    }

    /**
     * Single-category form of getBookCategoryQuery. It uses the same join, grouping and
     * newest-first order, but hands the query to a different paging source class.
     */
    override fun getBooksByCategoryQuery(categoryId: Long): BookRelationsPagingSourceAlt {
        val sQuery = RoomSQLiteQuery.acquire(
            "SELECT BookLocal.* FROM BookLocal, BookWithCategory WHERE BookLocal.id == BookWithCategory.bookId AND BookWithCategory.categoryId == ? GROUP BY BookLocal.id ORDER BY BookWithCategory.timeCreated DESC",
            1
        )
        sQuery.bindLong(1, categoryId)
        val tables = arrayOf(
            "TrackLocal", "AuthorLocal", "ReaderLocal", "BookProgressLocal", "BookWithCategory",
            "BookToGenre", "GenreLocal", "BookToSimilarBook", "BookLocal"
        )
        return BookRelationsPagingSourceAlt(this, sQuery, database, *tables)
    }

    /**
     * The same read as getTopBooks but over PopularBook. It runs inside a transaction twice over:
     * CoroutinesRoom is given true, and the block also begins and ends its own transaction around
     * the cursor.
     */
    override suspend fun getPopularBooks(): List<PopularBook> {
        val sQuery = RoomSQLiteQuery.acquire(
            "SELECT `PopularBook`.`bookId` AS `bookId`, `PopularBook`.`popularPosition` AS `popularPosition` FROM PopularBook",
            0
        )
        val cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(database, true, cancellationSignal) {
            database.beginTransaction()
            try {
                val cursor = query(database, sQuery, false, null)
                try {
                    val list = ArrayList<PopularBook>(cursor.count)
                    while (cursor.moveToNext()) {
                        list.add(PopularBook(cursor.getLong(0), cursor.getInt(1)))
                    }
                    // Marked successful only after every row is read. If reading throws, this is
                    // skipped and endTransaction ends the transaction without committing.
                    database.setTransactionSuccessful()
                    list
                } finally {
                    cursor.close()
                    sQuery.release()
                }
            } finally {
                // Runs after the inner finally has closed the cursor and released the query, so
                // the transaction ends last.
                database.endTransaction()
            }
        }
    }

    /**
     * Selects the books linked to the author in BookToAuthor, ordered by ascending timeCreated.
     * Because IN only tests membership, a book with two junction rows for the same author still
     * appears once.
     */
    override fun getBooksByAuthorQuery(authorId: Long): BookPagingSource2 {
        val sQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM BookLocal WHERE id IN (SELECT bookId FROM BookToAuthor WHERE authorId =?) ORDER BY timeCreated",
            1
        )
        sQuery.bindLong(1, authorId)
        // Adds BookToAuthor to the shared table list because the row query reads it through its
        // subquery.
        val tables = arrayOf(
            "TrackLocal", "AuthorLocal", "ReaderLocal", "BookProgressLocal", "BookWithCategory",
            "BookToGenre", "GenreLocal", "BookToSimilarBook", "BookLocal", "BookToAuthor"
        )
        return BookPagingSource2(this, sQuery, database, *tables)
    }

    /**
     * Top-rated books of one category, ordered by ascending BookTop.ratingPosition. Only books
     * with both a BookWithCategory row for the category and a BookTop row are returned, and GROUP
     * BY BookTop.bookId keeps one row per book.
     */
    override fun getTopBooksQuery(categoryId: Long): BookPagingSource {
        val sQuery = RoomSQLiteQuery.acquire(
            "SELECT BookLocal.* FROM BookLocal, BookWithCategory, BookTop WHERE BookLocal.id == BookWithCategory.bookId AND BookWithCategory.categoryId == ? AND BookTop.bookId == BookWithCategory.bookId GROUP BY BookTop.bookId ORDER BY BookTop.ratingPosition ASC",
            1
        )
        sQuery.bindLong(1, categoryId)
        val tables = arrayOf(
            "TrackLocal", "AuthorLocal", "ReaderLocal", "BookProgressLocal", "BookWithCategory",
            "BookToGenre", "GenreLocal", "BookToSimilarBook", "BookLocal", "BookTop"
        )
        return BookPagingSource(this, sQuery, database, *tables)
    }

    /**
     * Books of one category that have a ListeningBook row, ordered by that table's latestPosition.
     * Lower positions come first.
     */
    override fun getListeningBooksQuery(categoryId: Long): BookPagingSource4 {
        val sQuery = RoomSQLiteQuery.acquire(
            "SELECT BookLocal.* FROM BookLocal, BookWithCategory, ListeningBook WHERE BookLocal.id == BookWithCategory.bookId AND BookWithCategory.categoryId == ? AND ListeningBook.bookId == BookWithCategory.bookId GROUP BY ListeningBook.bookId ORDER BY ListeningBook.latestPosition ASC",
            1
        )
        sQuery.bindLong(1, categoryId)
        val tables = arrayOf(
            "TrackLocal", "AuthorLocal", "ReaderLocal", "BookProgressLocal", "BookWithCategory",
            "BookToGenre", "GenreLocal", "BookToSimilarBook", "BookLocal", "ListeningBook"
        )
        return BookPagingSource4(this, sQuery, database, *tables)
    }

    /**
     * Reads all LatestBook rows as (bookId, latestPosition) pairs. It follows the same transaction
     * and cleanup order as getPopularBooks.
     */
    override suspend fun getLatestBooks(): List<LatestBook> {
        val sQuery = RoomSQLiteQuery.acquire(
            "SELECT `LatestBook`.`bookId` AS `bookId`, `LatestBook`.`latestPosition` AS `latestPosition` FROM LatestBook",
            0
        )
        val cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(database, true, cancellationSignal) {
            database.beginTransaction()
            try {
                val cursor = query(database, sQuery, false, null)
                try {
                    val list = ArrayList<LatestBook>(cursor.count)
                    while (cursor.moveToNext()) {
                        list.add(LatestBook(cursor.getLong(0), cursor.getInt(1)))
                    }
                    // Set only after the loop, so a failure while reading ends the transaction
                    // uncommitted.
                    database.setTransactionSuccessful()
                    list
                } finally {
                    cursor.close()
                    sQuery.release()
                }
            } finally {
                database.endTransaction()
            }
        }
    }

    /**
     * Books linked to the reader in BookToReader, oldest timeCreated first. BookToReader is
     * appended to the table list because the subquery reads it.
     */
    override fun getBooksByReaderQuery(readerId: Long): BookRelationPagingSource {
        val sQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM BookLocal WHERE id IN (SELECT bookId FROM BookToReader WHERE readerId =?) ORDER BY timeCreated",
            1
        )
        sQuery.bindLong(1, readerId)
        val tables = arrayOf(
            "TrackLocal", "AuthorLocal", "ReaderLocal", "BookProgressLocal", "BookWithCategory",
            "BookToGenre", "GenreLocal", "BookToSimilarBook", "BookLocal", "BookToReader"
        )
        return BookRelationPagingSource(this, sQuery, database, *tables)
    }

    /**
     * Reads every ListeningBook row as (bookId, latestPosition) outside any transaction, like
     * getTopBooks.
     */
    override suspend fun getListeningBooks(): List<ListeningBook> {
        val sQuery = RoomSQLiteQuery.acquire(
            "SELECT `ListeningBook`.`bookId` AS `bookId`, `ListeningBook`.`latestPosition` AS `latestPosition` FROM ListeningBook",
            0
        )
        val cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(database, false, cancellationSignal) {
            val cursor = query(database, sQuery, false, null)
            try {
                val list = ArrayList<ListeningBook>(cursor.count)
                while (cursor.moveToNext()) {
                    list.add(ListeningBook(cursor.getLong(0), cursor.getInt(1)))
                }
                list
            } finally {
                cursor.close()
                sQuery.release()
            }
        }
    }

    /**
     * For each book id key in map, appends that book's BookWithCategory rows to the key's list.
     * The lists are changed in place and nothing is returned. A key with no rows keeps the list it
     * came in with.
     */
    fun loadBookCategories(map: LongSparseArray<ArrayList<BookWithCategory>>) {
        // An empty map would build `IN ()`, so the method returns before any SQL is made.
        if (map.isEmpty()) {
            return
        }
        // SQLite allows at most 999 bound parameters, so large key sets are queried in chunks.
        if (map.size() > 999) {
            // Each chunk holds the same ArrayList objects as map. Rows the recursive call appends
            // therefore land in the caller's lists with no copy-back step. Example: 2500 keys run
            // as chunks of 999, 999 and 502.
            var innerMap = LongSparseArray<ArrayList<BookWithCategory>>(999)
            val limit = map.size()
            var mapIndex = 0
            var chunkSize = 0
            while (mapIndex < limit) {
                innerMap.put(map.keyAt(mapIndex), map.valueAt(mapIndex))
                mapIndex++
                if (++chunkSize == 999) {
                    loadBookCategories(innerMap)
                    innerMap = LongSparseArray(999)
                    chunkSize = 0
                }
            }
            if (chunkSize > 0) {
                loadBookCategories(innerMap)
            }
            return
        }
        val builder = StringBuilder("SELECT `bookId`,`categoryId`,`timeCreated` FROM `BookWithCategory` WHERE `bookId` IN (")
        val inputSize = map.size()
        // Appends inputSize comma-separated question marks, so three keys give `IN (?,?,?)`. That
        // keeps the argument count given to acquire equal to the number of bindings.
        appendPlaceholders(builder, inputSize)
        val sql = builder.append(")").toString()
        val sQuery = RoomSQLiteQuery.acquire(sql, inputSize)
        // Binding is 1-based, so the key at map index i goes to argument i + 1.
        var argIndex = 1
        for (i in 0 until map.size()) {
            sQuery.bindLong(argIndex, map.keyAt(i))
            argIndex++
        }
        // Runs on the caller's thread with no transaction or cancellation signal of its own. In
        // getBooksByCategory it runs while that method's cursor is still open.
        val cursor = query(database, sQuery, false, null)
        try {
            // If the result has no bookId column, the method returns without filling anything; the
            // finally block still closes the cursor.
            val keyIndex = getColumnIndex(cursor, "bookId")
            if (keyIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                // Each row is routed to a list by its bookId. A row whose id is not a key is
                // skipped.
                val list = map.get(cursor.getLong(keyIndex))
                if (list != null) {
                    val bookId = cursor.getLong(0)
                    val categoryId = cursor.getLong(1)
                    val timeCreated = cursor.getLong(2)
                    // Fields are read by position in the order of the SELECT list: bookId,
                    // categoryId, timeCreated.
                    list.add(BookWithCategory(bookId, categoryId, timeCreated))
                }
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * Goes through the BookToGenre junction and appends each joined GenreLocal to the list of the
     * requested book it is linked to. A genre linked to two requested books is added to both lists
     * as separate objects.
     */
    fun loadGenres(map: LongSparseArray<ArrayList<GenreLocal>>) {
        if (map.isEmpty()) {
            return
        }
        // SQLite allows at most 999 bound parameters, so large key sets are queried in chunks.
        if (map.size() > 999) {
            var innerMap = LongSparseArray<ArrayList<GenreLocal>>(999)
            val limit = map.size()
            var mapIndex = 0
            var chunkSize = 0
            while (mapIndex < limit) {
                innerMap.put(map.keyAt(mapIndex), map.valueAt(mapIndex))
                mapIndex++
                if (++chunkSize == 999) {
                    loadGenres(innerMap)
                    innerMap = LongSparseArray(999)
                    chunkSize = 0
                }
            }
            if (chunkSize > 0) {
                loadGenres(innerMap)
            }
            return
        }
        // The junction's bookId is selected last, after the seven GenreLocal columns. It decides
        // which list a row belongs to.
        val builder = StringBuilder("SELECT `GenreLocal`.`id` AS `id`,`GenreLocal`.`bookId` AS `bookId`,`GenreLocal`.`name` AS `name`,`GenreLocal`.`image` AS `image`,`GenreLocal`.`isActive` AS `isActive`,`GenreLocal`.`count` AS `count`,`GenreLocal`.`winCount` AS `winCount`,_junction.`bookId` FROM `BookToGenre` AS _junction INNER JOIN `GenreLocal` ON (_junction.`genreId` = `GenreLocal`.`id`) WHERE _junction.`bookId` IN (")
        val inputSize = map.size()
        appendPlaceholders(builder, inputSize)
        val sql = builder.append(")").toString()
        val sQuery = RoomSQLiteQuery.acquire(sql, inputSize)
        var argIndex = 1
        for (i in 0 until map.size()) {
            sQuery.bindLong(argIndex, map.keyAt(i))
            argIndex++
        }
        val cursor = query(database, sQuery, false, null)
        try {
            while (cursor.moveToNext()) {
                // Index 7 is the junction's bookId, not GenreLocal.bookId in column 1. Grouping
                // therefore follows the BookToGenre link rather than the genre row's own bookId.
                val list = map.get(cursor.getLong(7))
                if (list != null) {
                    val id = cursor.getLong(0)
                    val bookId = cursor.getLong(1)
                    val name = if (cursor.isNull(2)) null else cursor.getString(2)
                    val image = if (cursor.isNull(3)) null else cursor.getString(3)
                    // isActive, count and winCount are read as plain ints; SQL NULL in these
                    // columns reads as 0.
                    val isActive = cursor.getInt(4)
                    val count = cursor.getInt(5)
                    val winCount = cursor.getInt(6)
                    list.add(GenreLocal(id, bookId, name!!, image!!, isActive, count, winCount))
                }
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * Reads ReaderLocal rows by their own bookId column rather than through a junction. Each
     * reader row therefore lands in at most one requested book's list.
     */
    fun loadReaders(map: LongSparseArray<ArrayList<ReaderLocal>>) {
        if (map.isEmpty()) {
            return
        }
        // SQLite allows at most 999 bound parameters, so large key sets are queried in chunks.
        if (map.size() > 999) {
            var innerMap = LongSparseArray<ArrayList<ReaderLocal>>(999)
            val limit = map.size()
            var mapIndex = 0
            var chunkSize = 0
            while (mapIndex < limit) {
                innerMap.put(map.keyAt(mapIndex), map.valueAt(mapIndex))
                mapIndex++
                if (++chunkSize == 999) {
                    loadReaders(innerMap)
                    innerMap = LongSparseArray(999)
                    chunkSize = 0
                }
            }
            if (chunkSize > 0) {
                loadReaders(innerMap)
            }
            return
        }
        val builder = StringBuilder("SELECT `id`,`name`,`booksCount`,`bookId`,`created` FROM `ReaderLocal` WHERE `bookId` IN (")
        val inputSize = map.size()
        appendPlaceholders(builder, inputSize)
        val sql = builder.append(")").toString()
        val sQuery = RoomSQLiteQuery.acquire(sql, inputSize)
        var argIndex = 1
        for (i in 0 until map.size()) {
            sQuery.bindLong(argIndex, map.keyAt(i))
            argIndex++
        }
        val cursor = query(database, sQuery, false, null)
        try {
            // Looked up by name, though bookId is also column 3 of the SELECT list. A missing
            // column ends the method early.
            val keyIndex = getColumnIndex(cursor, "bookId")
            if (keyIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                val list = map.get(cursor.getLong(keyIndex))
                if (list != null) {
                    val id = cursor.getLong(0)
                    val name = if (cursor.isNull(1)) null else cursor.getString(1)
                    val booksCount = cursor.getInt(2)
                    val bookId = cursor.getLong(3)
                    val created = cursor.getLong(4)
                    list.add(ReaderLocal(id, name!!, booksCount, bookId, created))
                }
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * Counts the books linked to the genre. Because IN only tests membership, a book with
     * duplicate junction rows counts once, and a genre with no books gives 0. The callable
     * receives this DAO and the bound query.
     */
    override suspend fun countBooksByGenre(genreId: Long): Int {
        val sQuery = RoomSQLiteQuery.acquire(
            "SELECT COUNT(id) FROM BookLocal WHERE id IN (SELECT bookId FROM BookToGenre WHERE genreId = ?)",
            1
        )
        sQuery.bindLong(1, genreId)
        val cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(database, false, cancellationSignal, BookCountCallable(this, sQuery))
    }

    /**
     * Appends each book's TrackLocal rows to its list. The rows come in SQLite's order, since the
     * query has no ORDER BY.
     */
    fun loadTracks(map: LongSparseArray<ArrayList<TrackLocal>>) {
        if (map.isEmpty()) {
            return
        }
        // SQLite allows at most 999 bound parameters, so large key sets are queried in chunks.
        if (map.size() > 999) {
            var innerMap = LongSparseArray<ArrayList<TrackLocal>>(999)
            val limit = map.size()
            var mapIndex = 0
            var chunkSize = 0
            while (mapIndex < limit) {
                innerMap.put(map.keyAt(mapIndex), map.valueAt(mapIndex))
                mapIndex++
                if (++chunkSize == 999) {
                    loadTracks(innerMap)
                    innerMap = LongSparseArray(999)
                    chunkSize = 0
                }
            }
            if (chunkSize > 0) {
                loadTracks(innerMap)
            }
            return
        }
        // Column order here sets the positional reads below: id, name, bookId, time, url.
        val builder = StringBuilder("SELECT `id`,`name`,`bookId`,`time`,`url` FROM `TrackLocal` WHERE `bookId` IN (")
        val inputSize = map.size()
        appendPlaceholders(builder, inputSize)
        val sql = builder.append(")").toString()
        val sQuery = RoomSQLiteQuery.acquire(sql, inputSize)
        var argIndex = 1
        for (i in 0 until map.size()) {
            sQuery.bindLong(argIndex, map.keyAt(i))
            argIndex++
        }
        val cursor = query(database, sQuery, false, null)
        try {
            val keyIndex = getColumnIndex(cursor, "bookId")
            if (keyIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                val list = map.get(cursor.getLong(keyIndex))
                if (list != null) {
                    val id = cursor.getLong(0)
                    val name = if (cursor.isNull(1)) null else cursor.getString(1)
                    val bookId = cursor.getLong(2)
                    val time = cursor.getLong(3)
                    val url = if (cursor.isNull(4)) null else cursor.getString(4)
                    list.add(TrackLocal(id, name!!, bookId, time, url!!))
                }
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * Appends each book's AuthorLocal rows, matched on the author row's own bookId. It uses the
     * same chunking and in-place filling as the other list loaders.
     */
    fun loadAuthors(map: LongSparseArray<ArrayList<AuthorLocal>>) {
        if (map.isEmpty()) {
            return
        }
        // SQLite allows at most 999 bound parameters, so large key sets are queried in chunks.
        if (map.size() > 999) {
            var innerMap = LongSparseArray<ArrayList<AuthorLocal>>(999)
            val limit = map.size()
            var mapIndex = 0
            var chunkSize = 0
            while (mapIndex < limit) {
                innerMap.put(map.keyAt(mapIndex), map.valueAt(mapIndex))
                mapIndex++
                if (++chunkSize == 999) {
                    loadAuthors(innerMap)
                    innerMap = LongSparseArray(999)
                    chunkSize = 0
                }
            }
            if (chunkSize > 0) {
                loadAuthors(innerMap)
            }
            return
        }
        val builder = StringBuilder("SELECT `id`,`name`,`booksCount`,`bookId`,`url`,`created` FROM `AuthorLocal` WHERE `bookId` IN (")
        val inputSize = map.size()
        appendPlaceholders(builder, inputSize)
        val sql = builder.append(")").toString()
        val sQuery = RoomSQLiteQuery.acquire(sql, inputSize)
        var argIndex = 1
        for (i in 0 until map.size()) {
            sQuery.bindLong(argIndex, map.keyAt(i))
            argIndex++
        }
        val cursor = query(database, sQuery, false, null)
        try {
            val keyIndex = getColumnIndex(cursor, "bookId")
            if (keyIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                val list = map.get(cursor.getLong(keyIndex))
                if (list != null) {
                    val id = cursor.getLong(0)
                    val name = if (cursor.isNull(1)) null else cursor.getString(1)
                    val booksCount = cursor.getInt(2)
                    val bookId = cursor.getLong(3)
                    val url = if (cursor.isNull(4)) null else cursor.getString(4)
                    val created = cursor.getLong(5)
                    // Column 5 is created, read as a long after url at column 4; the positions
                    // follow the SELECT list.
                    list.add(AuthorLocal(id, name!!, booksCount, bookId, url!!, created))
                }
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * Joins BookToSimilarBook to BookLocal on similarBookId, so each requested book's list
     * receives the full BookLocal rows of its similar books. The similar books' own tracks,
     * authors and other relations are not loaded.
     */
    fun loadSimilarBooks(map: LongSparseArray<ArrayList<BookLocal>>) {
        if (map.isEmpty()) {
            return
        }
        // SQLite allows at most 999 bound parameters, so large key sets are queried in chunks.
        if (map.size() > 999) {
            var innerMap = LongSparseArray<ArrayList<BookLocal>>(999)
            val limit = map.size()
            var mapIndex = 0
            var chunkSize = 0
            while (mapIndex < limit) {
                innerMap.put(map.keyAt(mapIndex), map.valueAt(mapIndex))
                mapIndex++
                if (++chunkSize == 999) {
                    loadSimilarBooks(innerMap)
                    innerMap = LongSparseArray(999)
                    chunkSize = 0
                }
            }
            if (chunkSize > 0) {
                loadSimilarBooks(innerMap)
            }
            return
        }
        // Selects all 27 BookLocal columns, then the junction's bookId. The column order is what
        // the positional reads below rely on.
        val builder = StringBuilder("SELECT `BookLocal`.`id` AS `id`,`BookLocal`.`title` AS `title`,`BookLocal`.`description` AS `description`,`BookLocal`.`imageUrl` AS `imageUrl`,`BookLocal`.`rate` AS `rate`,`BookLocal`.`rateCount` AS `rateCount`,`BookLocal`.`reviewCount` AS `reviewCount`,`BookLocal`.`favorite` AS `favorite`,`BookLocal`.`totalTime` AS `totalTime`,`BookLocal`.`totalSize` AS `totalSize`,`BookLocal`.`readingProgress` AS `readingProgress`,`BookLocal`.`timeCreated` AS `timeCreated`,`BookLocal`.`favoriteChangeTime` AS `favoriteChangeTime`,`BookLocal`.`serieid` AS `serieid`,`BookLocal`.`seriename` AS `seriename`,`BookLocal`.`seriebookId` AS `seriebookId`,`BookLocal`.`authorid` AS `authorid`,`BookLocal`.`authorname` AS `authorname`,`BookLocal`.`authorbooksCount` AS `authorbooksCount`,`BookLocal`.`authorbookId` AS `authorbookId`,`BookLocal`.`authorurl` AS `authorurl`,`BookLocal`.`authorcreated` AS `authorcreated`,`BookLocal`.`readerid` AS `readerid`,`BookLocal`.`readername` AS `readername`,`BookLocal`.`readerbooksCount` AS `readerbooksCount`,`BookLocal`.`readerbookId` AS `readerbookId`,`BookLocal`.`readercreated` AS `readercreated`,_junction.`bookId` FROM `BookToSimilarBook` AS _junction INNER JOIN `BookLocal` ON (_junction.`similarBookId` = `BookLocal`.`id`) WHERE _junction.`bookId` IN (")
        val inputSize = map.size()
        appendPlaceholders(builder, inputSize)
        val sql = builder.append(")").toString()
        val sQuery = RoomSQLiteQuery.acquire(sql, inputSize)
        var argIndex = 1
        for (i in 0 until map.size()) {
            sQuery.bindLong(argIndex, map.keyAt(i))
            argIndex++
        }
        val cursor = query(database, sQuery, false, null)
        try {
            while (cursor.moveToNext()) {
                // Index 27 is the junction's bookId that follows the 27 BookLocal columns at
                // indices 0 to 26.
                val list = map.get(cursor.getLong(27))
                if (list != null) {
                    val id = cursor.getLong(0)
                    val title = if (cursor.isNull(1)) null else cursor.getString(1)
                    val description = if (cursor.isNull(2)) null else cursor.getString(2)
                    val imageUrl = if (cursor.isNull(3)) null else cursor.getString(3)
                    val rate = cursor.getDouble(4)
                    val rateCount = cursor.getInt(5)
                    val reviewCount = cursor.getInt(6)
                    // favorite is stored as an integer; any non-zero value reads as true.
                    val favorite = cursor.getInt(7) != 0
                    val totalTime = cursor.getLong(8)
                    // totalSize and readingProgress are read as floats, while rate at column 4 is
                    // read as a double.
                    val totalSize = cursor.getFloat(9)
                    val readingProgress = cursor.getFloat(10)
                    val timeCreated = cursor.getLong(11)
                    val favoriteChangeTime = cursor.getLong(12)
                    // serieId stays nullable, reading null when the column is NULL. serieBookId is
                    // read as a plain long, where NULL becomes 0.
                    val serieId = if (cursor.isNull(13)) null else cursor.getLong(13)
                    val serieName = if (cursor.isNull(14)) null else cursor.getString(14)
                    val serieBookId = cursor.getLong(15)
                    // The serie, author and reader objects are built from prefixed columns of the
                    // similar book's own row, not from joins.
                    val serie = SerieLocal(serieId, serieName, serieBookId)
                    val authorId = cursor.getLong(16)
                    val authorName = if (cursor.isNull(17)) null else cursor.getString(17)
                    val authorBooksCount = cursor.getInt(18)
                    val authorBookId = cursor.getLong(19)
                    val authorUrl = if (cursor.isNull(20)) null else cursor.getString(20)
                    val authorCreated = cursor.getLong(21)
                    val author = AuthorLocal(authorId, authorName!!, authorBooksCount, authorBookId, authorUrl!!, authorCreated)
                    val readerId = cursor.getLong(22)
                    val readerName = if (cursor.isNull(23)) null else cursor.getString(23)
                    val readerBooksCount = cursor.getInt(24)
                    val readerBookId = cursor.getLong(25)
                    val readerCreated = cursor.getLong(26)
                    val reader = ReaderLocal(readerId, readerName!!, readerBooksCount, readerBookId, readerCreated)
                    list.add(
                        BookLocal(
                            id, title!!, description!!, imageUrl!!, serie, author, reader, rate, rateCount,
                            reviewCount, favorite, totalTime, totalSize, readingProgress, timeCreated,
                            favoriteChangeTime
                        )
                    )
                }
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * Unlike the list loaders, each value here is a single progress row. Every key is expected to
     * hold null on entry and is overwritten with the row found for it. An entry stays null when
     * the book has no BookProgressLocal row.
     */
    fun loadProgress(map: LongSparseArray<BookProgressLocal?>) {
        if (map.isEmpty()) {
            return
        }
        // SQLite allows at most 999 bound parameters, so large key sets are queried in chunks
        // and the results copied back into the original map.
        if (map.size() > 999) {
            var innerMap = LongSparseArray<BookProgressLocal?>(999)
            val limit = map.size()
            var mapIndex = 0
            var chunkSize = 0
            while (mapIndex < limit) {
                // The inner map gets fresh null entries, not shared objects. Each chunk's results
                // therefore have to be copied back into map with putAll after its call.
                innerMap.put(map.keyAt(mapIndex), null)
                mapIndex++
                if (++chunkSize == 999) {
                    loadProgress(innerMap)
                    // Overwrites the caller's entries for this chunk's keys, including those still
                    // null, and leaves the other keys alone.
                    map.putAll(innerMap)
                    innerMap = LongSparseArray(999)
                    chunkSize = 0
                }
            }
            if (chunkSize > 0) {
                loadProgress(innerMap)
                map.putAll(innerMap)
            }
            return
        }
        val builder = StringBuilder("SELECT `bookId`,`trackNumber`,`trackProgress`,`trackPercentPosition`,`totalProgressPercent`,`type` FROM `BookProgressLocal` WHERE `bookId` IN (")
        val inputSize = map.size()
        appendPlaceholders(builder, inputSize)
        val sql = builder.append(")").toString()
        val sQuery = RoomSQLiteQuery.acquire(sql, inputSize)
        var argIndex = 1
        for (i in 0 until map.size()) {
            sQuery.bindLong(argIndex, map.keyAt(i))
            argIndex++
        }
        val cursor = query(database, sQuery, false, null)
        try {
            val keyIndex = getColumnIndex(cursor, "bookId")
            if (keyIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                val key = cursor.getLong(keyIndex)
                // containsKey is used because every value starts null, and get could not tell a
                // requested key from an absent one.
                if (map.containsKey(key)) {
                    val bookId = cursor.getLong(0)
                    val trackNumber = cursor.getInt(1)
                    val trackProgress = cursor.getLong(2)
                    val trackPercentPosition = cursor.getInt(3)
                    val totalProgressPercent = cursor.getFloat(4)
                    val type = cursor.getInt(5)
                    // If the table held two rows for one bookId, the row read later would replace
                    // the earlier one.
                    map.put(
                        key,
                        BookProgressLocal(bookId, trackNumber, trackProgress, trackPercentPosition, totalProgressPercent, type)
                    )
                }
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * The same count as countBooksByGenre, taken through BookToAuthor for one author and run by a
     * different callable class.
     */
    override suspend fun countBooksByAuthor(authorId: Long): Int {
        val sQuery = RoomSQLiteQuery.acquire(
            "SELECT COUNT(id) FROM BookLocal WHERE id IN (SELECT bookId FROM BookToAuthor WHERE authorId = ?)",
            1
        )
        sQuery.bindLong(1, authorId)
        val cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(database, false, cancellationSignal, FirstIntQueryCallable(this, sQuery))
    }

    /**
     * Counts the books linked to one reader through BookToReader, run off the caller's coroutine
     * by CoroutinesRoom without a transaction.
     */
    override suspend fun countBooksByReader(readerId: Long): Int {
        val sQuery = RoomSQLiteQuery.acquire(
            "SELECT COUNT(id) FROM BookLocal WHERE id IN (SELECT bookId FROM BookToReader WHERE readerId = ?)",
            1
        )
        sQuery.bindLong(1, readerId)
        val cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(database, false, cancellationSignal, SecondIntQueryCallable(this, sQuery))
    }

    /**
     * Books linked to the genre, oldest timeCreated first. BookToGenre is already in the shared
     * table list, so nothing is appended, unlike the author and reader queries.
     */
    override fun getBooksByGenreQuery(genreId: Long): BookPagingSource3 {
        val sQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM BookLocal WHERE id IN (SELECT bookId FROM BookToGenre WHERE genreId = ?) ORDER BY timeCreated",
            1
        )
        sQuery.bindLong(1, genreId)
        val tables = arrayOf(
            "TrackLocal", "AuthorLocal", "ReaderLocal", "BookProgressLocal", "BookWithCategory",
            "BookToGenre", "GenreLocal", "BookToSimilarBook", "BookLocal"
        )
        return BookPagingSource3(this, sQuery, database, *tables)
    }

    /**
     * Room re-runs the callable and emits a new value whenever any of the listed tables is
     * invalidated. An id with no row can therefore emit null and later a book once it is inserted.
     */
    override fun getBookFlowById(bookId: Long): Flow<BookDTO?> {
        // The same lookup as getBookById; the difference is that the result is observed as a Flow
        // rather than read once.
        val sQuery = RoomSQLiteQuery.acquire("SELECT * FROM BookLocal WHERE id =?", 1)
        sQuery.bindLong(1, bookId)
        val tables = arrayOf(
            "TrackLocal", "AuthorLocal", "ReaderLocal", "BookProgressLocal", "BookWithCategory",
            "BookToGenre", "GenreLocal", "BookToSimilarBook", "BookLocal"
        )
        return CoroutinesRoom.createFlow(database, false, tables, BookDetailCallable2(this, sQuery))
    }

    /**
     * Blocking count of the distinct books in a category. DISTINCT makes a book with several
     * BookWithCategory rows for the category count once. Example: rows (5,3), (5,3), (8,3) give 2.
     */
    override fun countBooksInCategory(categoryId: Long): Int {
        val sQuery = RoomSQLiteQuery.acquire(
            "SELECT COUNT(DISTINCT BookLocal.id) FROM BookLocal, BookWithCategory WHERE BookLocal.id == BookWithCategory.bookId AND BookWithCategory.categoryId == ?",
            1
        )
        sQuery.bindLong(1, categoryId)
        // Throws if called from a thread holding a suspending withTransaction, where a blocking
        // query on another connection could wait on that transaction.
        database.assertNotSuspendingTransaction()
        val cursor = query(database, sQuery, false, null)
        try {
            // moveToFirst fails only for an empty cursor, which yields 0 instead of an exception.
            return if (cursor.moveToFirst()) cursor.getInt(0) else 0
        } finally {
            cursor.close()
            sQuery.release()
        }
    }

    /**
     * One-shot read of a single book by id. The callable receives this DAO, so it can reach the
     * relation loaders, and Room runs it with cancellation support.
     */
    override suspend fun getBookById(bookId: Long): BookDTO? {
        val sQuery = RoomSQLiteQuery.acquire("SELECT * FROM BookLocal WHERE id =?", 1)
        sQuery.bindLong(1, bookId)
        val cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(database, false, cancellationSignal, BookDetailCallable(this, sQuery))
    }

    /**
     * Popular books of one category in ascending popularPosition, one row per PopularBook.bookId.
     */
    override fun getPopularBooksQuery(categoryId: Long): BookPagingSourceAlt {
        val sQuery = RoomSQLiteQuery.acquire(
            "SELECT BookLocal.* FROM BookLocal, BookWithCategory, PopularBook WHERE BookLocal.id == BookWithCategory.bookId AND BookWithCategory.categoryId == ? AND PopularBook.bookId == BookWithCategory.bookId GROUP BY PopularBook.bookId ORDER BY PopularBook.popularPosition ASC",
            1
        )
        sQuery.bindLong(1, categoryId)
        val tables = arrayOf(
            "TrackLocal", "AuthorLocal", "ReaderLocal", "BookProgressLocal", "BookWithCategory",
            "BookToGenre", "GenreLocal", "BookToSimilarBook", "BookLocal", "PopularBook"
        )
        return BookPagingSourceAlt(this, sQuery, database, *tables)
    }

    /**
     * Blocking, non-paged form of getBooksByCategoryQuery that builds complete BookDTOs in two
     * passes over one cursor. The first pass gathers ids into seven maps, the loaders fill those
     * maps, and the second pass turns each row into a BookLocal and attaches what the maps hold
     * for its id.
     */
    override fun getBooksByCategory(categoryId: Long): ArrayList<BookDTO> {
        val sQuery = RoomSQLiteQuery.acquire(
            "SELECT BookLocal.* FROM BookLocal, BookWithCategory WHERE BookLocal.id == BookWithCategory.bookId AND BookWithCategory.categoryId == ? GROUP BY BookLocal.id ORDER BY BookWithCategory.timeCreated DESC",
            1
        )
        sQuery.bindLong(1, categoryId)
        database.assertNotSuspendingTransaction()
        // Here the query helper is allowed to copy the cursor, unlike the relation loaders; this
        // cursor is walked twice.
        val cursor = query(database, sQuery, true, null)
        try {
            // Indices are found by name because the query selects BookLocal.*; a missing column
            // makes this throw before any row is read.
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val titleIndex = getColumnIndexOrThrow(cursor, "title")
            val descriptionIndex = getColumnIndexOrThrow(cursor, "description")
            val imageUrlIndex = getColumnIndexOrThrow(cursor, "imageUrl")
            val rateIndex = getColumnIndexOrThrow(cursor, "rate")
            val rateCountIndex = getColumnIndexOrThrow(cursor, "rateCount")
            val reviewCountIndex = getColumnIndexOrThrow(cursor, "reviewCount")
            val favoriteIndex = getColumnIndexOrThrow(cursor, "favorite")
            val totalTimeIndex = getColumnIndexOrThrow(cursor, "totalTime")
            val totalSizeIndex = getColumnIndexOrThrow(cursor, "totalSize")
            val readingProgressIndex = getColumnIndexOrThrow(cursor, "readingProgress")
            val timeCreatedIndex = getColumnIndexOrThrow(cursor, "timeCreated")
            val favoriteChangeTimeIndex = getColumnIndexOrThrow(cursor, "favoriteChangeTime")
            // The serie, author and reader fields are prefixed columns of BookLocal itself, such
            // as serieid and authorname. They are read into nested objects rather than joined from
            // other tables.
            val serieIdIndex = getColumnIndexOrThrow(cursor, "serieid")
            val serieNameIndex = getColumnIndexOrThrow(cursor, "seriename")
            val serieBookIdIndex = getColumnIndexOrThrow(cursor, "seriebookId")
            val authorIdIndex = getColumnIndexOrThrow(cursor, "authorid")
            val authorNameIndex = getColumnIndexOrThrow(cursor, "authorname")
            val authorBooksCountIndex = getColumnIndexOrThrow(cursor, "authorbooksCount")
            val authorBookIdIndex = getColumnIndexOrThrow(cursor, "authorbookId")
            val authorUrlIndex = getColumnIndexOrThrow(cursor, "authorurl")
            val authorCreatedIndex = getColumnIndexOrThrow(cursor, "authorcreated")
            val readerIdIndex = getColumnIndexOrThrow(cursor, "readerid")
            val readerNameIndex = getColumnIndexOrThrow(cursor, "readername")
            val readerBooksCountIndex = getColumnIndexOrThrow(cursor, "readerbooksCount")
            val readerBookIdIndex = getColumnIndexOrThrow(cursor, "readerbookId")
            val readerCreatedIndex = getColumnIndexOrThrow(cursor, "readercreated")
            // Each map is keyed by book id. The loaders fill the lists, or for progress the single
            // value, after the first pass.
            val tracks = LongSparseArray<ArrayList<TrackLocal>>()
            val authors = LongSparseArray<ArrayList<AuthorLocal>>()
            val readers = LongSparseArray<ArrayList<ReaderLocal>>()
            val progress = LongSparseArray<BookProgressLocal?>()
            val categories = LongSparseArray<ArrayList<BookWithCategory>>()
            val genres = LongSparseArray<ArrayList<GenreLocal>>()
            val similarBooks = LongSparseArray<ArrayList<BookLocal>>()
            // First pass: collect the book ids whose relations have to be loaded.
            while (cursor.moveToNext()) {
                val trackKey = cursor.getLong(idIndex)
                // The null check leaves an existing entry alone. GROUP BY already makes ids
                // unique, and the check also covers a repeated id.
                if (tracks.get(trackKey) == null) {
                    tracks.put(trackKey, ArrayList())
                }
                val authorKey = cursor.getLong(idIndex)
                if (authors.get(authorKey) == null) {
                    authors.put(authorKey, ArrayList())
                }
                val readerKey = cursor.getLong(idIndex)
                if (readers.get(readerKey) == null) {
                    readers.put(readerKey, ArrayList())
                }
                // Every book id is added with a null value. loadProgress looks keys up with
                // containsKey, so the null marks an id still to be filled. A book with no progress
                // row keeps the null.
                progress.put(cursor.getLong(idIndex), null)
                val categoryKey = cursor.getLong(idIndex)
                if (categories.get(categoryKey) == null) {
                    categories.put(categoryKey, ArrayList())
                }
                val genreKey = cursor.getLong(idIndex)
                if (genres.get(genreKey) == null) {
                    genres.put(genreKey, ArrayList())
                }
                val similarKey = cursor.getLong(idIndex)
                if (similarBooks.get(similarKey) == null) {
                    similarBooks.put(similarKey, ArrayList())
                }
            }
            // Rewinds to before the first row so the second loop's first moveToNext lands on row
            // 0. Without it, the second pass would find no rows and return an empty list.
            cursor.moveToPosition(-1)
            // Each loader touches only its own map. All of them run before any DTO is built, so
            // their order among themselves does not change the result.
            loadTracks(tracks)
            loadAuthors(authors)
            loadReaders(readers)
            loadProgress(progress)
            loadBookCategories(categories)
            loadGenres(genres)
            loadSimilarBooks(similarBooks)
            // Sized by the row count; an empty category returns an empty list after running the
            // loaders with empty maps, each of which returns at once.
            val list = ArrayList<BookDTO>(cursor.count)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idIndex)
                val title = if (cursor.isNull(titleIndex)) null else cursor.getString(titleIndex)
                val description = if (cursor.isNull(descriptionIndex)) null else cursor.getString(descriptionIndex)
                val imageUrl = if (cursor.isNull(imageUrlIndex)) null else cursor.getString(imageUrlIndex)
                val rate = cursor.getDouble(rateIndex)
                val rateCount = cursor.getInt(rateCountIndex)
                val reviewCount = cursor.getInt(reviewCountIndex)
                val favorite = cursor.getInt(favoriteIndex) != 0
                val totalTime = cursor.getLong(totalTimeIndex)
                val totalSize = cursor.getFloat(totalSizeIndex)
                val readingProgress = cursor.getFloat(readingProgressIndex)
                val timeCreated = cursor.getLong(timeCreatedIndex)
                val favoriteChangeTime = cursor.getLong(favoriteChangeTimeIndex)
                val serieId = if (cursor.isNull(serieIdIndex)) null else cursor.getLong(serieIdIndex)
                val serieName = if (cursor.isNull(serieNameIndex)) null else cursor.getString(serieNameIndex)
                val serieBookId = cursor.getLong(serieBookIdIndex)
                val serie = SerieLocal(serieId, serieName, serieBookId)
                val authorId = cursor.getLong(authorIdIndex)
                val authorName = if (cursor.isNull(authorNameIndex)) null else cursor.getString(authorNameIndex)
                val authorBooksCount = cursor.getInt(authorBooksCountIndex)
                val authorBookId = cursor.getLong(authorBookIdIndex)
                val authorUrl = if (cursor.isNull(authorUrlIndex)) null else cursor.getString(authorUrlIndex)
                val authorCreated = cursor.getLong(authorCreatedIndex)
                val author = AuthorLocal(authorId, authorName!!, authorBooksCount, authorBookId, authorUrl!!, authorCreated)
                val readerId = cursor.getLong(readerIdIndex)
                val readerName = if (cursor.isNull(readerNameIndex)) null else cursor.getString(readerNameIndex)
                val readerBooksCount = cursor.getInt(readerBooksCountIndex)
                val readerBookId = cursor.getLong(readerBookIdIndex)
                val readerCreated = cursor.getLong(readerCreatedIndex)
                val reader = ReaderLocal(readerId, readerName!!, readerBooksCount, readerBookId, readerCreated)
                val book = BookLocal(
                    id, title!!, description!!, imageUrl!!, serie, author, reader, rate, rateCount, reviewCount,
                    favorite, totalTime, totalSize, readingProgress, timeCreated, favoriteChangeTime
                )
                // The `?: ArrayList()` fallback gives an empty list should an id be missing from a
                // map. Progress has no fallback, and a book without a progress row gets null.
                val bookTracks = tracks.get(cursor.getLong(idIndex)) ?: ArrayList()
                val bookAuthors = authors.get(cursor.getLong(idIndex)) ?: ArrayList()
                val bookReaders = readers.get(cursor.getLong(idIndex)) ?: ArrayList()
                val bookProgress = progress.get(cursor.getLong(idIndex))
                val bookCategories = categories.get(cursor.getLong(idIndex)) ?: ArrayList()
                val bookGenres = genres.get(cursor.getLong(idIndex)) ?: ArrayList()
                val recommendedBooks = similarBooks.get(cursor.getLong(idIndex)) ?: ArrayList()
                // The DTO holds the same list objects the loaders filled; they are not copied.
                val dto = BookDTO()
                dto.bookEntity = book
                dto.tracks = bookTracks
                dto.authors = bookAuthors
                dto.readers = bookReaders
                dto.progress = bookProgress
                dto.categories = bookCategories
                dto.genres = bookGenres
                dto.recommendedBooks = recommendedBooks
                list.add(dto)
            }
            // The finally still runs after this return, closing the cursor and releasing sQuery.
            return list
        } finally {
            cursor.close()
            sQuery.release()
        }
    }

    /**
     * Looks up the book whose id is 0 and hands the query to its own callable type.
     */
    override suspend fun getDefaultBook(): BookDTO? {
        val sQuery = RoomSQLiteQuery.acquire("SELECT * FROM BookLocal WHERE id = ?", 1)
        sQuery.bindLong(1, 0L)
        val cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(database, false, cancellationSignal, SingleBookQuery(this, sQuery))
    }

    /**
     * bookUpdateAdapter.handle writes the row inside an explicit transaction. A throw skips
     * setTransactionSuccessful, so endTransaction rolls the update back.
     */
    override suspend fun updateBook(book: BookLocal) = CoroutinesRoom.execute(database, true) {
        database.beginTransaction()
        try {
            bookUpdateAdapter.handle(book)
            database.setTransactionSuccessful()
            Unit
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Inserts one BookLocal through bookInsertionAdapter. The conflict rule on insert comes from
     * the adapter, which this method does not choose.
     */
    override suspend fun insertBook(book: BookLocal) = CoroutinesRoom.execute(database, true) {
        database.beginTransaction()
        try {
            bookInsertionAdapter.insert(book)
            database.setTransactionSuccessful()
            Unit
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Returns the row id that insertAndReturnId gives for the inserted PopularBook. Commit happens
     * only if the insert did not throw.
     */
    override suspend fun insertPopularBook(book: PopularBook): Long = CoroutinesRoom.execute(database, true) {
        database.beginTransaction()
        try {
            val id = popularBookInsertionAdapter.insertAndReturnId(book)
            database.setTransactionSuccessful()
            id
        } finally {
            database.endTransaction()
        }
    }

    override suspend fun insertBookCategories(list: List<BookWithCategory>) {
        // The list is copied into a new ArrayList before the callable gets it, so later changes to
        // the caller's list do not reach the insert.
        CoroutinesRoom.execute(database, true, CategoryListInsertCallable(this, ArrayList(list)))
    }

    /**
     * Inserts the given TrackLocal rows through trackInsertionAdapter in one transaction, so
     * either all rows are written or none are.
     */
    override suspend fun insertBookProgresses(list: List<TrackLocal>) = CoroutinesRoom.execute(database, true) {
        database.beginTransaction()
        try {
            trackInsertionAdapter.insert(list)
            database.setTransactionSuccessful()
            Unit
        } finally {
            database.endTransaction()
        }
    }

    /**
     * withTransaction makes all the steps of the interface's default updateBook commit together
     * or not at all.
     */
    override suspend fun updateBook(dto: BookDTO) = database.withTransaction {
        super.updateBook(dto)
    }

    override suspend fun insertSimilarBooks(list: ArrayList<BookToSimilarBook>) {
        // Unlike insertBookCategories, the caller's list is passed to the callable as is, without
        // a copy.
        CoroutinesRoom.execute(database, true, BookRecommendationInsertCallable(this, list))
    }

    /**
     * Writes one progress row through progressInsertionAdapter inside its own transaction.
     */
    override suspend fun insertBookProgress(progress: BookProgressLocal) = CoroutinesRoom.execute(database, true) {
        database.beginTransaction()
        try {
            progressInsertionAdapter.insert(progress)
            database.setTransactionSuccessful()
            Unit
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Runs the interface's default body in one withTransaction block, so every DAO call it makes
     * shares that transaction and commits together.
     */
    override suspend fun insertAllPopularBooksByPosition(
        position: Int,
        list: List<BookDTO>,
        cleanCache: Boolean
    ) = database.withTransaction {
        super.insertAllPopularBooksByPosition(position, list, cleanCache)
    }

    /**
     * Deletes the given BookLocal through bookDeletionAdapter. Room's delete adapters match rows
     * by the entity's primary key.
     */
    override suspend fun deleteBook(book: BookLocal) = CoroutinesRoom.execute(database, true) {
        database.beginTransaction()
        try {
            bookDeletionAdapter.handle(book)
            database.setTransactionSuccessful()
            Unit
        } finally {
            database.endTransaction()
        }
    }

    /**
     * A single BookWithCategory insert handed to its own callable, run by CoroutinesRoom in a
     * transaction.
     */
    override suspend fun insertBookCategory(category: BookWithCategory) {
        CoroutinesRoom.execute(database, true, BookWithCategoryInsertCallable(this, category))
    }

    /**
     * Acquires the shared statement, runs it in a transaction and releases it in finally after
     * endTransaction. The statement therefore goes back to its owner even if the delete throws.
     */
    override suspend fun deleteAllTopBooks() {
        CoroutinesRoom.execute(database, true) {
            val statement = deleteAllTopBooksStatement.acquire()
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
                Unit
            } finally {
                database.endTransaction()
                deleteAllTopBooksStatement.release(statement)
            }
        }
    }

    /**
     * Clears the LatestBook table with the same acquire, execute and release order as
     * deleteAllTopBooks.
     */
    override suspend fun deleteAllLatestBooks() {
        CoroutinesRoom.execute(database, true) {
            val statement = deleteAllLatestBooksStatement.acquire()
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
                Unit
            } finally {
                database.endTransaction()
                deleteAllLatestBooksStatement.release(statement)
            }
        }
    }

    /**
     * Clears PopularBook through deletePopularBookStatement, releasing the statement even when
     * execution fails.
     */
    override suspend fun deleteAllPopularBooks() {
        CoroutinesRoom.execute(database, true) {
            val statement = deletePopularBookStatement.acquire()
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
                Unit
            } finally {
                database.endTransaction()
                deletePopularBookStatement.release(statement)
            }
        }
    }

    /**
     * Runs the statement built from ClearBooksStatement in its own transaction.
     */
    override suspend fun deleteAllListeningBooks() {
        CoroutinesRoom.execute(database, true) {
            val statement = deleteAllListeningBooksStatement.acquire()
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
                Unit
            } finally {
                database.endTransaction()
                deleteAllListeningBooksStatement.release(statement)
            }
        }
    }

    /**
     * The id is bound before the transaction begins. The statement's single placeholder is the
     * book id, and an id with no row deletes nothing without error.
     */
    override suspend fun deleteBookById(id: Long) = CoroutinesRoom.execute(database, true) {
        val statement = deleteByIdStatement.acquire()
        statement.bindLong(1, id)
        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
            Unit
        } finally {
            database.endTransaction()
            deleteByIdStatement.release(statement)
        }
    }

    /**
     * Returns the row id insertAndReturnId reports for the inserted BookTop.
     */
    override suspend fun insertTopBook(top: BookTop): Long = CoroutinesRoom.execute(database, true) {
        database.beginTransaction()
        try {
            val id = bookTopInsertionAdapter.insertAndReturnId(top)
            database.setTransactionSuccessful()
            id
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Inserts all author links in one transaction; an empty list commits an empty transaction.
     */
    override suspend fun insertBookAuthors(authors: List<BookToAuthor>) = CoroutinesRoom.execute(database, true) {
        database.beginTransaction()
        try {
            bookToAuthorInsertionAdapter.insert(authors)
            database.setTransactionSuccessful()
            Unit
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Returns the row id of the inserted ListeningBook row.
     */
    override suspend fun insertListeningBook(book: ListeningBook): Long = CoroutinesRoom.execute(database, true) {
        database.beginTransaction()
        try {
            val id = listeningBookInsertionAdapter.insertAndReturnId(book)
            database.setTransactionSuccessful()
            id
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Returns the row id of the inserted LatestBook row.
     */
    override suspend fun insertLatestBook(book: LatestBook): Long = CoroutinesRoom.execute(database, true) {
        database.beginTransaction()
        try {
            val id = latestBookInsertionAdapter.insertAndReturnId(book)
            database.setTransactionSuccessful()
            id
        } finally {
            database.endTransaction()
        }
    }

    /**
     * The steps of the default insertAll run in one transaction, so a failure partway leaves the
     * earlier rows untouched.
     */
    override suspend fun insertAll(books: List<BookDTO>, save: Boolean) =
        database.withTransaction {
            super.insertAll(books, save)
        }

    /**
     * Runs the interface's default insertAllLatestBooks inside one withTransaction, so its
     * clearing and inserting steps commit together.
     */
    override suspend fun insertAllLatestBooks(
        position: Int,
        list: List<BookDTO>,
        cleanCache: Boolean
    ) = database.withTransaction {
        super.insertAllLatestBooks(position, list, cleanCache)
    }

    /**
     * Inserts the given BookToGenre rows through bookToGenreInsertAdapter in one transaction.
     */
    override suspend fun insertBookToCategories(list: ArrayList<BookToGenre>) = CoroutinesRoom.execute(database, true) {
        database.beginTransaction()
        try {
            bookToGenreInsertAdapter.insert(list)
            database.setTransactionSuccessful()
            Unit
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Wraps the default insertAllTopBooks in one transaction, the same way as the popular, latest
     * and listening variants.
     */
    override suspend fun insertAllTopBooks(
        position: Int,
        list: List<BookDTO>,
        cleanCache: Boolean
    ) = database.withTransaction {
        super.insertAllTopBooks(position, list, cleanCache)
    }

    /**
     * The book leaves every listed category atomically, so readers never see it in only part of
     * them.
     */
    override suspend fun deleteBooksFromCategory(bookIds: List<Long>, categoryId: Long) = database.withTransaction {
        super.deleteBooksFromCategory(bookIds, categoryId)
    }

    /**
     * Binds id as parameter 1 and categoryId as parameter 2, then runs the shared statement in a
     * transaction and releases it in finally.
     */
    override suspend fun deleteBookFromCategory(id: Long, categoryId: Long) = CoroutinesRoom.execute(database, true) {
        val statement = deleteBookWithCategoryStatement.acquire()
        statement.bindLong(1, id)
        statement.bindLong(2, categoryId)
        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
            Unit
        } finally {
            database.endTransaction()
            deleteBookWithCategoryStatement.release(statement)
        }
    }

    /**
     * Inserts the reader links in one transaction; a failing row rolls back every row of this
     * call.
     */
    override suspend fun insertBookReaders(list: List<BookToReader>) = CoroutinesRoom.execute(database, true) {
        database.beginTransaction()
        try {
            bookToReaderInsertionAdapter.insert(list)
            database.setTransactionSuccessful()
            Unit
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Wraps the default insertAllListeningBooksByPosition in withTransaction, so the whole batch
     * commits or none of it does.
     */
    override suspend fun insertAllListeningBooksByPosition(
        position: Int,
        list: List<BookDTO>,
        cleanCache: Boolean
    ) = database.withTransaction {
        super.insertAllListeningBooksByPosition(position, list, cleanCache)
    }

    /**
     * Passes null so nothing is bound. The SQL has no placeholder and clears every
     * BookWithCategory row.
     */
    override suspend fun deleteAllCategories() = executeDelete("DELETE FROM BookWithCategory", null)

    /**
     * Removes the ListeningBook row for one book id.
     */
    override suspend fun deleteListeningBooks(id: Long) = executeDelete("DELETE FROM ListeningBook WHERE bookId = ?", id)

    /**
     * Removes the LatestBook row for one book id.
     */
    override suspend fun deleteLatestBooks(id: Long) = executeDelete("DELETE FROM LatestBook WHERE bookId = ?", id)

    /**
     * Removes every track of the given book.
     */
    override suspend fun deleteBookTracks(bookId: Long) = executeDelete("DELETE FROM TrackLocal WHERE bookId = ?", bookId)

    // Runs one DELETE in its own transaction, binding the id when the statement takes one.
    private suspend fun executeDelete(sql: String, id: Long?) = CoroutinesRoom.execute(database, true) {
        // Compiles a fresh statement on each call instead of keeping a shared one, and closes it
        // in finally after the transaction ends.
        val statement = database.compileStatement(sql)
        // A null id means the SQL has no placeholder; binding to one would fail on a statement
        // without parameters.
        if (id != null) {
            statement.bindLong(1, id)
        }
        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
            Unit
        } finally {
            database.endTransaction()
            statement.close()
        }
    }
}
