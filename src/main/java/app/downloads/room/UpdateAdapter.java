/*
 * Binds a DownloadBookLocal into an update of every column, keyed by the entity's bookId.
 * DownloadBookDaoImpl.update drives it inside its transaction.
 */
package app.downloads.room;

import androidx.room.EntityDeletionOrUpdateAdapter;

import com.ixdevia.abookpro.local.data.downloadbooks.DownloadBookLocal;
import com.ixdevia.abookpro.local.database.AbookDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class UpdateAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        DownloadBookLocal downloadBookLocal = (DownloadBookLocal) obj;
        statement.bindLong(1, downloadBookLocal.getBookId());
        statement.bindLong(2, downloadBookLocal.getBytesTotal());
        statement.bindLong(3, downloadBookLocal.getBytesDownloaded());
        statement.bindLong(4, downloadBookLocal.getProgress());
        statement.bindLong(5, downloadBookLocal.getStatus());
        // Index 6 is the WHERE key, so the row is matched by the entity's own bookId and its
        // bookId column is rewritten to that same value.
        statement.bindLong(6, downloadBookLocal.getBookId());
    }

    @Override
    public final String createQuery() {
        // OR REPLACE resolves a uniqueness conflict during the update by replacing the conflicting
        // row.
        return "UPDATE OR REPLACE `DownloadBookLocal` SET `bookId` = ?,`bytesTotal` = ?,`bytesDownloaded` = ?,`progress` = ?,`status` = ? WHERE `bookId` = ?";
    }

    public UpdateAdapter(AbookDatabase database) {
        super(database);
    }
}
