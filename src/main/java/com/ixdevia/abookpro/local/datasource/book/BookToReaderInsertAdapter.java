/*
 * Binds BookToReader link rows for Room's insertion adapter. With INSERT OR REPLACE, a row that
 * violates a uniqueness constraint replaces the existing row instead of failing.
 */
package com.ixdevia.abookpro.local.datasource.book;

import androidx.room.EntityInsertionAdapter;

import com.ixdevia.abookpro.local.data.reader.BookToReader;
import com.ixdevia.abookpro.local.database.AbookDatabase;

public final class BookToReaderInsertAdapter extends EntityInsertionAdapter {
    @Override 
    public String createQuery() {
        return "INSERT OR REPLACE INTO `BookToReader` (`bookId`,`readerId`) VALUES (?,?)";
    }

    public BookToReaderInsertAdapter(AbookDatabase database) {
        super(database);
    }

    @Override 
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        // The cast throws ClassCastException if any other entity type is passed in.
        BookToReader bookToReader = (BookToReader) entity;
        // Bind indices are 1-based and follow the column order in createQuery: book id first, then
        // reader id.
        statement.bindLong(1, bookToReader.getBookId());
        statement.bindLong(2, bookToReader.getReaderId());
    }
}
