/*
 * Writes PopularBook rows that pair a book id with its popular position, replacing any conflicting
 * row.
 */
package com.ixdevia.abookpro.local.datasource.book;

import androidx.sqlite.db.SupportSQLiteStatement;
import com.ixdevia.abookpro.local.data.popular.PopularBook;
import com.ixdevia.abookpro.local.database.AbookDatabase;

public final class PopularBookInsertAdapter extends androidx.room.EntityInsertionAdapter {
    /**
     * Placeholder 1 takes bookId and placeholder 2 takes popularPosition; the object must be a
     * PopularBook, or the cast throws ClassCastException.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        PopularBook entity = (PopularBook) obj;
        statement.bindLong(1, entity.getBookId());
        statement.bindLong(2, entity.getPopularPosition());
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `PopularBook` (`bookId`,`popularPosition`) VALUES (?,?)";
    }

    public PopularBookInsertAdapter(AbookDatabase abookDatabase) {
        super(abookDatabase);
    }
}
