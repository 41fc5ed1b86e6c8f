/*
 * Implements the author store on the Room database by hand. Writes go through an insertion adapter
 * inside a transaction on a writer coroutine. Reads are handed to a paging source, and the count
 * runs a one-off query through a callable. All three work against the one database held in __db.
 */
package com.ixdevia.abookpro.local.datasource.author

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.ixdevia.abookpro.local.data.author.AuthorLocal
import com.ixdevia.abookpro.local.database.AbookDatabase
import java.util.concurrent.Callable

class AuthorDaoImpl(
    db: AbookDatabase
) : AuthorDao {

    /**
     * Exposed as a plain JVM field; every query and transaction below runs against it.
     */
    @JvmField
    val __db: RoomDatabase = db

    val __insertionAdapterOfAuthorLocal: AuthorLocalInsertionAdapter = AuthorLocalInsertionAdapter(db)

    override suspend fun insert(
        author: AuthorLocal
    ): Unit = CoroutinesRoom.execute(__db, true, Callable {
        __db.beginTransaction()
        try {
            __insertionAdapterOfAuthorLocal.insert(author)
            // This is reached only if the insert returns, so an exception leaves the transaction
            // unmarked and endTransaction rolls it back.
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    })

        override fun getAllAuthors(): AuthorLocalPagingSource {
        // The query is ordered ascending by created and binds no arguments, since it acquires
        // zero.
        val _sql: String =
            "SELECT `AuthorLocal`.`id` AS `id`, `AuthorLocal`.`name` AS `name`, `AuthorLocal`.`booksCount` AS `booksCount`, `AuthorLocal`.`bookId` AS `bookId`, `AuthorLocal`.`url` AS `url`, `AuthorLocal`.`created` AS `created` FROM AuthorLocal ORDER BY created"
        return AuthorLocalPagingSource(
            RoomSQLiteQuery.acquire(_sql, 0),
            __db,
            "AuthorLocal"
        )
    }

    override suspend fun count(): Int {
        val _sql: String = "SELECT COUNT(id) FROM AuthorLocal"
        // Runs as a read without a transaction (false) and with a new cancellation signal; the
        // cast expects the callable's result to be an Int.
        return CoroutinesRoom.execute(
            __db,
            false,
            CancellationSignal(),
            AuthorCountCallable(this, RoomSQLiteQuery.acquire(_sql, 0))
        ) as Int
    }


}
