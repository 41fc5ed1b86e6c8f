/*
 * Writes one book-to-author link into the BookToAuthor table through Room's insertion adapter:
 * Room builds the statement once from createQuery, and bind then fills its two placeholders from
 * each entity, book id first.
 */
package com.ixdevia.abookpro.local.datasource.book;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

import com.ixdevia.abookpro.local.data.author.BookToAuthor;
import com.ixdevia.abookpro.local.database.AbookDatabase;

public final class BookAuthorInsertAdapter extends EntityInsertionAdapter {
    public BookAuthorInsertAdapter(AbookDatabase abookDatabase) {
        super(abookDatabase);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        BookToAuthor bookToAuthor = (BookToAuthor) entity;
        statement.bindLong(1, bookToAuthor.getBookId());
        statement.bindLong(2, bookToAuthor.getAuthorId());
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // OR REPLACE means that a pair colliding with an existing row on a unique key replaces
        // that row instead of making the insert fail.
        return "INSERT OR REPLACE INTO `BookToAuthor` (`bookId`,`authorId`) VALUES (?,?)";
    }
}
