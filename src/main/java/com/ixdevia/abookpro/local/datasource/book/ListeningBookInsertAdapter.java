/*
 * Writes ListeningBook rows, each a book id with its latest position, using INSERT OR REPLACE so
 * that a conflicting row is replaced.
 */
package com.ixdevia.abookpro.local.datasource.book;

import androidx.sqlite.db.SupportSQLiteStatement;
import com.ixdevia.abookpro.local.data.listening.ListeningBook;
import com.ixdevia.abookpro.local.database.AbookDatabase;

public final class ListeningBookInsertAdapter extends androidx.room.EntityInsertionAdapter {
    /**
     * Binds bookId to placeholder 1 and latestPosition to placeholder 2, both as integers, in the
     * column order of createQuery.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        ListeningBook entity = (ListeningBook) obj;
        statement.bindLong(1, entity.getBookId());
        statement.bindLong(2, entity.getLatestPosition());
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `ListeningBook` (`bookId`,`latestPosition`) VALUES (?,?)";
    }

    public ListeningBookInsertAdapter(AbookDatabase abookDatabase) {
        super(abookDatabase);
    }
}
