/*
 * Binds a BookLocal to an update statement that rewrites every column of its BookLocal row,
 * matched by id. Room builds the statement once from createQuery and calls bind for each entity.
 * bind fills the 28 placeholders in the order of the SET list. It flattens the embedded series,
 * author and reader into their prefixed columns and writes NULL into all of an embedded object's
 * columns when that object is null.
 */
package com.ixdevia.abookpro.local.datasource.book;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;

import com.ixdevia.abookpro.local.data.SerieLocal;
import com.ixdevia.abookpro.local.data.author.AuthorLocal;
import com.ixdevia.abookpro.local.data.book.BookLocal;
import com.ixdevia.abookpro.local.data.reader.ReaderLocal;
import com.ixdevia.abookpro.local.database.AbookDatabase;

public final class BookUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public BookUpdateAdapter(AbookDatabase abookDatabase) {
        super(abookDatabase);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        BookLocal book = (BookLocal) entity;
        // Position 1 sets id and position 28 matches it in WHERE; both take the entity's id, so
        // the key column is rewritten with the value it already has.
        statement.bindLong(1, book.getId());
        // A null string is bound as SQL NULL, since bindString does not accept null.
        if (book.getTitle() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, book.getTitle());
        }
        if (book.getDescription() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, book.getDescription());
        }
        if (book.getImageUrl() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, book.getImageUrl());
        }
        statement.bindDouble(5, book.getRate());
        statement.bindLong(6, book.getRateCount());
        statement.bindLong(7, book.getReviewCount());
        // Stored as 1 or 0; the read side turns any non-zero value back into true.
        statement.bindLong(8, book.getFavorite() ? 1L : 0L);
        statement.bindLong(9, book.getTotalTime());
        // The float size and progress are widened to double for binding.
        statement.bindDouble(10, book.getTotalSize());
        statement.bindDouble(11, book.getReadingProgress());
        statement.bindLong(12, book.getTimeCreated());
        statement.bindLong(13, book.getFavoriteChangeTime());
        // A null series writes NULL into all three serie columns; reading such a row back through
        // getLong gives seriebookId 0 and a non-null SerieLocal.
        SerieLocal serie = book.getSerie();
        if (serie != null) {
            if (serie.getId() == null) {
                statement.bindNull(14);
            } else {
                statement.bindLong(14, serie.getId().longValue());
            }
            if (serie.getName() == null) {
                statement.bindNull(15);
            } else {
                statement.bindString(15, serie.getName());
            }
            statement.bindLong(16, serie.getBookId());
        } else {
            statement.bindNull(14);
            statement.bindNull(15);
            statement.bindNull(16);
        }
        // The six author columns, positions 17 to 22, follow the same rule.
        AuthorLocal author = book.getAuthor();
        if (author != null) {
            statement.bindLong(17, author.getId());
            if (author.getName() == null) {
                statement.bindNull(18);
            } else {
                statement.bindString(18, author.getName());
            }
            statement.bindLong(19, author.getBooksCount());
            statement.bindLong(20, author.getBookId());
            if (author.getUrl() == null) {
                statement.bindNull(21);
            } else {
                statement.bindString(21, author.getUrl());
            }
            statement.bindLong(22, author.getCreated());
        } else {
            statement.bindNull(17);
            statement.bindNull(18);
            statement.bindNull(19);
            statement.bindNull(20);
            statement.bindNull(21);
            statement.bindNull(22);
        }
        // The five reader columns, positions 23 to 27, follow the same rule; the reader has no url
        // column.
        ReaderLocal reader = book.getReader();
        if (reader != null) {
            statement.bindLong(23, reader.getId());
            if (reader.getName() == null) {
                statement.bindNull(24);
            } else {
                statement.bindString(24, reader.getName());
            }
            statement.bindLong(25, reader.getBooksCount());
            statement.bindLong(26, reader.getBookId());
            statement.bindLong(27, reader.getCreated());
        } else {
            statement.bindNull(23);
            statement.bindNull(24);
            statement.bindNull(25);
            statement.bindNull(26);
            statement.bindNull(27);
        }
        statement.bindLong(28, book.getId());
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // OR REPLACE means that if the new values collide with another row on a unique or primary
        // key, that row is deleted and this update goes ahead instead of failing.
        return "UPDATE OR REPLACE `BookLocal` SET `id` = ?,`title` = ?,`description` = ?,`imageUrl` = ?,`rate` = ?,`rateCount` = ?,`reviewCount` = ?,`favorite` = ?,`totalTime` = ?,`totalSize` = ?,`readingProgress` = ?,`timeCreated` = ?,`favoriteChangeTime` = ?,`serieid` = ?,`seriename` = ?,`seriebookId` = ?,`authorid` = ?,`authorname` = ?,`authorbooksCount` = ?,`authorbookId` = ?,`authorurl` = ?,`authorcreated` = ?,`readerid` = ?,`readername` = ?,`readerbooksCount` = ?,`readerbookId` = ?,`readercreated` = ? WHERE `id` = ?";
    }
}
