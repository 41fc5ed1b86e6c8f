/*
 * Implements reader storage on the Room database: inserts go through an insertion adapter inside a
 * write transaction, paging uses a fixed query ordered by creation time, and counting runs a COUNT
 * query through a count callable.
 */
package com.ixdevia.abookpro.local.datasource.reader

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.ixdevia.abookpro.local.data.reader.ReaderLocal
import com.ixdevia.abookpro.local.database.AbookDatabase
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
class ReaderDaoImpl(database: AbookDatabase) : ReaderDao {
    @JvmField
    val database: RoomDatabase = database
    private val insertionAdapter = ReaderInsertionAdapter(database)

    override suspend fun insertReader(reader: ReaderLocal) {
        // Insert inside a transaction: begin, insert, mark successful, always end
        CoroutinesRoom.execute(database, true, Callable<Unit> {
            database.beginTransaction()
            try {
                insertionAdapter.insert(reader)
                // Without this call, endTransaction rolls the insert back; if insert throws, this
                // line is skipped and nothing is committed.
                database.setTransactionSuccessful()
                Unit
            } finally {
                database.endTransaction()
            }
        })
    }

    override fun observeReaders(): ReaderPagingSource {
        val sql =
            "SELECT `ReaderLocal`.`id` AS `id`, `ReaderLocal`.`name` AS `name`, `ReaderLocal`.`booksCount` AS `booksCount`, `ReaderLocal`.`bookId` AS `bookId`, `ReaderLocal`.`created` AS `created` FROM ReaderLocal ORDER BY created"
        // The query has no bind arguments, hence 0; the table name is passed along with it.
        return ReaderPagingSource(RoomSQLiteQuery.acquire(sql, 0), database, "ReaderLocal")
    }

    override suspend fun count(): Int {
        val _statement =
            RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM ReaderLocal", 0)
        val cancellationSignal = CancellationSignal()
        // Passing false runs the query outside a transaction; the signal lets Room cancel the
        // query when the coroutine is cancelled.
        return CoroutinesRoom.execute(database, false, cancellationSignal, ReaderCountCallable(this, _statement)) as Int
    }
}
