/*
 * Runs the full-table download query and maps every row to a DownloadBookLocal in a list.
 * observeAll wraps it in a Room flow that runs it again when the table changes.
 */
package app.downloads.room;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.ixdevia.abookpro.local.data.downloadbooks.DownloadBookLocal;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

public final class BookListCallable implements Callable {
    public final DownloadBookDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public BookListCallable(DownloadBookDaoImpl downloadBookDaoImpl, RoomSQLiteQuery query) {
        this.dao = downloadBookDaoImpl;
        this.statement = query;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(dao.database, statement, false);
        try {
            int count = cursor.getCount();
            // The list is presized to the row count, so an empty table gives an empty list and
            // never null.
            ArrayList arrayList = new ArrayList(count);
            while (cursor.moveToNext()) {
                // Fixed indexes 0 to 4 follow the column order written out in observeAll's SELECT,
                // so changing that order requires changing these indexes.
                arrayList.add(new DownloadBookLocal(cursor.getLong(0), cursor.getLong(1), cursor.getLong(2), cursor.getLong(3), cursor.getInt(4)));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        statement.release();
    }
}
