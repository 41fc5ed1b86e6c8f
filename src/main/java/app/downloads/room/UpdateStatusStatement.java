/*
 * Holds the shared statement that sets one row's status by bookId. updateStatus binds status at
 * parameter 1 and bookId at parameter 2.
 */
package app.downloads.room;

import androidx.room.SharedSQLiteStatement;

import com.ixdevia.abookpro.local.database.AbookDatabase;

public final class UpdateStatusStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE DownloadBookLocal SET status = ? WHERE bookId =?";
    }

    public UpdateStatusStatement(AbookDatabase database) {
        super(database);
    }
}
