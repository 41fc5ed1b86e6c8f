package com.ixdevia.abookpro.local.datasource.book;

import androidx.room.EntityDeletionOrUpdateAdapter;

import com.ixdevia.abookpro.local.data.SerieLocal;
import com.ixdevia.abookpro.local.data.author.AuthorLocal;
import com.ixdevia.abookpro.local.data.book.BookLocal;
import com.ixdevia.abookpro.local.data.reader.ReaderLocal;
import com.ixdevia.abookpro.local.database.AbookDatabase;

/**
 * Writes every BookLocal column, including the flattened serie, author and reader fields, back to
 * the row with the same id.
 */
public final class BookUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public BookUpdateAdapter(AbookDatabase abookDatabase) {
        super(abookDatabase);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void e(p4.f statement, Object entity) {
        BookLocal book = (BookLocal) entity;
        statement.e0(1, book.getId());
        if (book.getTitle() == null) {
            statement.W0(2);
        } else {
            statement.z(2, book.getTitle());
        }
        if (book.getDescription() == null) {
            statement.W0(3);
        } else {
            statement.z(3, book.getDescription());
        }
        if (book.getImageUrl() == null) {
            statement.W0(4);
        } else {
            statement.z(4, book.getImageUrl());
        }
        // Numbers 5, 10 and 11 are the rate, totalSize and readingProgress placeholders; in these
        // calls the value comes before the number.
        statement.T0(book.getRate(), 5);
        statement.e0(6, book.getRateCount());
        statement.e0(7, book.getReviewCount());
        // favorite is stored as 1 or 0, and readers treat any non-zero value as true.
        statement.e0(8, book.getFavorite() ? 1L : 0L);
        statement.e0(9, book.getTotalTime());
        statement.T0(book.getTotalSize(), 10);
        statement.T0(book.getReadingProgress(), 11);
        statement.e0(12, book.getTimeCreated());
        statement.e0(13, book.getFavoriteChangeTime());
        SerieLocal serie = book.getSerie();
        if (serie != null) {
            if (serie.getId() == null) {
                statement.W0(14);
            } else {
                statement.e0(14, serie.getId().longValue());
            }
            if (serie.getName() == null) {
                statement.W0(15);
            } else {
                statement.z(15, serie.getName());
            }
            statement.e0(16, serie.getBookId());
        } else {
            // With no serie, all three serie columns are written as NULL, so every placeholder is
            // bound on both branches.
            statement.W0(14);
            statement.W0(15);
            statement.W0(16);
        }
        AuthorLocal author = book.getAuthor();
        if (author != null) {
            statement.e0(17, author.getId());
            if (author.getName() == null) {
                statement.W0(18);
            } else {
                statement.z(18, author.getName());
            }
            statement.e0(19, author.getBooksCount());
            statement.e0(20, author.getBookId());
            if (author.getUrl() == null) {
                statement.W0(21);
            } else {
                statement.z(21, author.getUrl());
            }
            statement.e0(22, author.getCreated());
        } else {
            statement.W0(17);
            statement.W0(18);
            statement.W0(19);
            statement.W0(20);
            statement.W0(21);
            statement.W0(22);
        }
        ReaderLocal reader = book.getReader();
        if (reader != null) {
            statement.e0(23, reader.getId());
            if (reader.getName() == null) {
                statement.W0(24);
            } else {
                statement.z(24, reader.getName());
            }
            statement.e0(25, reader.getBooksCount());
            statement.e0(26, reader.getBookId());
            statement.e0(27, reader.getCreated());
        } else {
            statement.W0(23);
            statement.W0(24);
            statement.W0(25);
            statement.W0(26);
            statement.W0(27);
        }
        // The WHERE id gets the same value as the SET id, so this update never changes a book's
        // id.
        statement.e0(28, book.getId());
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // With OR REPLACE, if the new values clash with a unique constraint, SQLite deletes the
        // clashing row instead of failing the update.
        return "UPDATE OR REPLACE `BookLocal` SET `id` = ?,`title` = ?,`description` = ?,`imageUrl` = ?,`rate` = ?,`rateCount` = ?,`reviewCount` = ?,`favorite` = ?,`totalTime` = ?,`totalSize` = ?,`readingProgress` = ?,`timeCreated` = ?,`favoriteChangeTime` = ?,`serieid` = ?,`seriename` = ?,`seriebookId` = ?,`authorid` = ?,`authorname` = ?,`authorbooksCount` = ?,`authorbookId` = ?,`authorurl` = ?,`authorcreated` = ?,`readerid` = ?,`readername` = ?,`readerbooksCount` = ?,`readerbookId` = ?,`readercreated` = ? WHERE `id` = ?";
    }
}
