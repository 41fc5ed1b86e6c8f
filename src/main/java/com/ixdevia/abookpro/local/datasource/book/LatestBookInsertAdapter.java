/*
 * Stores LatestBook rows that pair a book id with its position in the latest list. INSERT OR
 * REPLACE overwrites a conflicting row.
 */
package com.ixdevia.abookpro.local.datasource.book;

import androidx.room.EntityInsertionAdapter;

import com.ixdevia.abookpro.local.data.latest.LatestBook;
import com.ixdevia.abookpro.local.database.AbookDatabase;

public final class LatestBookInsertAdapter extends EntityInsertionAdapter {
    @Override 
    public String createQuery() {
        return "INSERT OR REPLACE INTO `LatestBook` (`bookId`,`latestPosition`) VALUES (?,?)";
    }

    public LatestBookInsertAdapter(AbookDatabase database) {
        super(database);
    }

    @Override 
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        // The cast fails with ClassCastException for any object that is not a LatestBook.
        LatestBook latestBook = (LatestBook) entity;
        // The binding order must match createQuery: the book id goes to index 1 and the latest
        // position to index 2.
        statement.bindLong(1, latestBook.getBookId());
        statement.bindLong(2, latestBook.getLatestPosition());
    }
}
