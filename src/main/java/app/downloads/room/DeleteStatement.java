/*
 * Holds the reusable delete-by-bookId statement that DownloadBookDaoImpl.deleteById acquires,
 * binds at parameter 1 and then releases.
 */
package app.downloads.room;

import androidx.room.SharedSQLiteStatement;

import com.ixdevia.abookpro.local.database.AbookDatabase;

public final class DeleteStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM DownloadBookLocal WHERE bookId = ?";
    }

    public DeleteStatement(AbookDatabase database) {
        super(database);
    }
}
