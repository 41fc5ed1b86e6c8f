package com.ixdevia.abookpro.local.datasource.book;

import androidx.room.EntityInsertionAdapter;

import com.ixdevia.abookpro.local.data.author.BookToAuthor;
import com.ixdevia.abookpro.local.database.AbookDatabase;

/**
 * Inserts one link row between a book id and an author id.
 */
public final class BookAuthorInsertAdapter extends EntityInsertionAdapter {
    public BookAuthorInsertAdapter(AbookDatabase abookDatabase) {
        super(abookDatabase);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void e(p4.f statement, Object entity) {
        BookToAuthor bookToAuthor = (BookToAuthor) entity;
        statement.e0(1, bookToAuthor.getBookId());
        statement.e0(2, bookToAuthor.getAuthorId());
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // With OR REPLACE, a link that violates a unique constraint replaces the existing row
        // instead of failing.
        return "INSERT OR REPLACE INTO `BookToAuthor` (`bookId`,`authorId`) VALUES (?,?)";
    }
}
