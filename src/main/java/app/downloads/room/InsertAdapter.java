/*
 * Binds a DownloadBookLocal into an insert-or-replace statement for the download table.
 * DownloadBookDaoImpl uses it for both single and list inserts.
 */
package app.downloads.room;

import androidx.room.EntityInsertionAdapter;

import com.ixdevia.abookpro.local.data.downloadbooks.DownloadBookLocal;
import com.ixdevia.abookpro.local.database.AbookDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class InsertAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Bind indexes 1 to 5 follow the column list in createQuery. Status is an int and is
        // widened to long for binding.
        DownloadBookLocal downloadBookLocal = (DownloadBookLocal) obj;
        statement.bindLong(1, downloadBookLocal.getBookId());
        statement.bindLong(2, downloadBookLocal.getBytesTotal());
        statement.bindLong(3, downloadBookLocal.getBytesDownloaded());
        statement.bindLong(4, downloadBookLocal.getProgress());
        statement.bindLong(5, downloadBookLocal.getStatus());
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes a duplicate bookId overwrite the stored row.
        return "INSERT OR REPLACE INTO `DownloadBookLocal` (`bookId`,`bytesTotal`,`bytesDownloaded`,`progress`,`status`) VALUES (?,?,?,?,?)";
    }

    public InsertAdapter(AbookDatabase database) {
        super(database);
    }
}
