/*
 * Writes BookToGenre rows, each linking a book id to a genre id, with INSERT OR REPLACE.
 */
package com.ixdevia.abookpro.local.datasource.book;

import androidx.sqlite.db.SupportSQLiteStatement;
import com.ixdevia.abookpro.local.data.genres.BookToGenre;
import com.ixdevia.abookpro.local.database.AbookDatabase;

public final class BookToGenreInsertAdapter extends androidx.room.EntityInsertionAdapter {
    /**
     * Binds bookId to placeholder 1 and genreId to placeholder 2, matching the column order in
     * createQuery; the object must be a BookToGenre, or the cast throws.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        BookToGenre entity = (BookToGenre) obj;
        statement.bindLong(1, entity.getBookId());
        statement.bindLong(2, entity.getGenreId());
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `BookToGenre` (`bookId`,`genreId`) VALUES (?,?)";
    }

    public BookToGenreInsertAdapter(AbookDatabase abookDatabase) {
        super(abookDatabase);
    }
}
