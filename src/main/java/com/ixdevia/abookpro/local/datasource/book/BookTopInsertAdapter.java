/*
 * Writes BookTop rows, each pairing a book id with its rating position. Conflicting rows are
 * replaced, not rejected, because of INSERT OR REPLACE.
 */
package com.ixdevia.abookpro.local.datasource.book;

import androidx.room.EntityInsertionAdapter;

import com.ixdevia.abookpro.local.data.top.BookTop;
import com.ixdevia.abookpro.local.database.AbookDatabase;

public final class BookTopInsertAdapter extends EntityInsertionAdapter {
    @Override 
    public String createQuery() {
        return "INSERT OR REPLACE INTO `BookTop` (`bookId`,`ratingPosition`) VALUES (?,?)";
    }

    public BookTopInsertAdapter(AbookDatabase database) {
        super(database);
    }

    @Override 
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        // The cast throws ClassCastException for any other entity type.
        BookTop bookTop = (BookTop) entity;
        // Placeholder 1 takes the book id and placeholder 2 the rating position, matching the
        // column list in createQuery.
        statement.bindLong(1, bookTop.getBookId());
        statement.bindLong(2, bookTop.getRatingPosition());
    }
}
