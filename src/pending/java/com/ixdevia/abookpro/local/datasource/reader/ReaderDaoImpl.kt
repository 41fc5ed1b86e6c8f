package com.ixdevia.abookpro.local.datasource.reader

import android.os.CancellationSignal
import androidx.room.RoomDatabase
import androidx.room.f
import androidx.room.u
import com.ixdevia.abookpro.local.data.reader.ReaderLocal
import com.ixdevia.abookpro.local.database.AbookDatabase
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
class ReaderDaoImpl(database: AbookDatabase) : ReaderDao {
    private val database: RoomDatabase = database
    private val insertionAdapter = ReaderInsertionAdapter(database)

    override suspend fun insertReader(reader: ReaderLocal) {
        // Insert inside a transaction: begin, insert, mark successful, always end
        f.b(database, Callable<Unit> {
            database.c()
            try {
                insertionAdapter.g(reader)
                database.q()
                Unit
            } finally {
                // Placed in finally so it runs even when the insert or the preceding call throws.
                database.l()
            }
        })
    }

    /**
     * Rows come ordered by created, oldest first, since ORDER BY is ascending by default.
     */
    override fun observeReaders(): ReaderPagingSource {
        val sql =
            "SELECT `ReaderLocal`.`id` AS `id`, `ReaderLocal`.`name` AS `name`, `ReaderLocal`.`booksCount` AS `booksCount`, `ReaderLocal`.`bookId` AS `bookId`, `ReaderLocal`.`created` AS `created` FROM ReaderLocal ORDER BY created"
        return ReaderPagingSource(u.a_2.a(0, sql), database, "ReaderLocal")
    }

    override suspend fun countReaders(): Int {
        // COUNT(id) skips rows with a null id; an empty table gives 0.
        val _statement =
            u.a_2.a(0, "SELECT COUNT(id) FROM ReaderLocal")
        // A fresh signal for each call, so one count's cancellation never affects another.
        val cancellationSignal = CancellationSignal()
        return f.c(database, false, cancellationSignal, ReaderCountCallable(this, _statement))
    }
}
