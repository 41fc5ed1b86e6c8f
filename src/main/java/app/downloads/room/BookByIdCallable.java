/*
 * Runs a bound single-row query against the download table and turns the first row, if there is
 * one, into a DownloadBookLocal. DownloadBookDaoImpl.observeById builds this callable and hands it
 * to Room's flow, which runs it again whenever the table changes.
 */
package app.downloads.room;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.ixdevia.abookpro.local.data.downloadbooks.DownloadBookLocal;

import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import app.util.AppUtils;

public final class BookByIdCallable implements Callable {
    public final DownloadBookDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public BookByIdCallable(DownloadBookDaoImpl downloadBookDaoImpl, RoomSQLiteQuery query) {
        this.dao = downloadBookDaoImpl;
        this.statement = query;
    }

    @Override
    public final Object call() {
        DownloadBookLocal downloadBookLocal;
        // Columns are looked up by name because observeById selects with `*`, so the query text
        // does not fix the column order.
        Cursor cursor = DBUtil.query(dao.database, statement, false);
        try {
            int columnIndexOrThrow = AppUtils.getColumnIndexOrThrow(cursor, "bookId");
            int columnIndexOrThrow2 = AppUtils.getColumnIndexOrThrow(cursor, "bytesTotal");
            int columnIndexOrThrow3 = AppUtils.getColumnIndexOrThrow(cursor, "bytesDownloaded");
            int columnIndexOrThrow4 = AppUtils.getColumnIndexOrThrow(cursor, "progress");
            int columnIndexOrThrow5 = AppUtils.getColumnIndexOrThrow(cursor, "status");
            // Only the first row is read. When no row matches, the result is null rather than an
            // exception, so the flow emits null for a missing book.
            if (cursor.moveToFirst()) {
                downloadBookLocal = new DownloadBookLocal(cursor.getLong(columnIndexOrThrow), cursor.getLong(columnIndexOrThrow2), cursor.getLong(columnIndexOrThrow3), cursor.getLong(columnIndexOrThrow4), cursor.getInt(columnIndexOrThrow5));
            } else {
                downloadBookLocal = null;
            }
            return downloadBookLocal;
        } finally {
            cursor.close();
        }
    }

    /**
     * The pooled query is released only when this object is finalized, because the flow may run
     * call many times with the same bound query.
     */
    @Override
    public final void finalize() {
        statement.release();
    }
}
