/*
 * Implements the download DAO over one Room database. Writes run synchronously inside a
 * transaction, using shared statements and adapters built once in the constructor. Reads return
 * Room flows backed by BookByIdCallable and BookListCallable. Each write checks that it is not
 * inside a suspending transaction, begins a transaction, marks it successful only after the
 * statement finishes, and ends it in finally, so an exception rolls the work back. Shared
 * statements are acquired before the transaction and released after it, which returns the pooled
 * statement for the next call.
 */
package app.downloads.room;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.ixdevia.abookpro.local.data.downloadbooks.DownloadBookLocal;
import com.ixdevia.abookpro.local.database.AbookDatabase;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DownloadBookDaoImpl implements DownloadBookDao {
    /**
     * Public because the callables read it to run their queries.
     */
    public final RoomDatabase database;
    public final InsertAdapter insertAdapter;
    public final UpdateAdapter updateAdapter;
    public final UpdateStatusStatement updateStatusStatement;
    public final DeleteStatement deleteStatement;

    public DownloadBookDaoImpl(AbookDatabase abookDatabase) {
        this.database = abookDatabase;
        this.insertAdapter = new InsertAdapter(abookDatabase);
        this.updateAdapter = new UpdateAdapter(abookDatabase);
        this.updateStatusStatement = new UpdateStatusStatement(abookDatabase);
        this.deleteStatement = new DeleteStatement(abookDatabase);
    }

    @Override
    public final void deleteById(long j) {
        RoomDatabase roomDatabase = this.database;
        // Room throws here when the call is made inside a suspending transaction.
        roomDatabase.assertNotSuspendingTransaction();
        DeleteStatement deleteStatement = this.deleteStatement;
        SupportSQLiteStatement statement = deleteStatement.acquire();
        // The id fills the single placeholder in the delete SQL. A bookId with no row deletes
        // nothing and does not throw.
        statement.bindLong(1, j);
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            // Release comes after endTransaction in finally, so the shared statement is returned
            // even when the delete throws.
            deleteStatement.release(statement);
        }
    }

    @Override
    public final Flow observeAll() {
        // Columns are listed in a fixed order because BookListCallable reads them by position 0 to
        // 4. The trailing 0 is the number of bind arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `DownloadBookLocal`.`bookId` AS `bookId`, `DownloadBookLocal`.`bytesTotal` AS `bytesTotal`, `DownloadBookLocal`.`bytesDownloaded` AS `bytesDownloaded`, `DownloadBookLocal`.`progress` AS `progress`, `DownloadBookLocal`.`status` AS `status` FROM DownloadBookLocal", 0);
        BookListCallable bookListCallable = new BookListCallable(this, query);
        // Room runs the callable again and emits a new list whenever the DownloadBookLocal table
        // is invalidated. Passing false means the query is not wrapped in a transaction.
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"DownloadBookLocal"}, bookListCallable);
    }

    @Override
    public final void insert(DownloadBookLocal downloadBookLocal) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            // InsertAdapter uses INSERT OR REPLACE, so a row with an existing bookId is
            // overwritten rather than rejected.
            this.insertAdapter.insert(downloadBookLocal);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final void update(DownloadBookLocal downloadBookLocal) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            // Updates the row whose bookId equals the entity's own. If no such row exists, the
            // table is left unchanged.
            this.updateAdapter.handle(downloadBookLocal);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final void insertAll(List<DownloadBookLocal> list) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            // The whole list goes in under one transaction, so a failure partway through rolls
            // back every row.
            this.insertAdapter.insert(list);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final Flow observeById(long j) {
        // The 1 sizes the query for one bind argument, which is filled with the id on the next
        // line.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DownloadBookLocal WHERE bookId =?", 1);
        query.bindLong(1, j);
        BookByIdCallable bookByIdCallable = new BookByIdCallable(this, query);
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"DownloadBookLocal"}, bookByIdCallable);
    }

    @Override
    public final void updateStatus(int i, long j) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        UpdateStatusStatement updateStatusStatement = this.updateStatusStatement;
        SupportSQLiteStatement statement = updateStatusStatement.acquire();
        // Binding order follows the SQL: status at index 1 and bookId at index 2.
        statement.bindLong(1, i);
        statement.bindLong(2, j);
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            updateStatusStatement.release(statement);
        }
    }
}
