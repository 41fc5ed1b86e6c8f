/*
 * Binds a BookSeriesAuthorLocal into Room's prepared insert for the BookSeriesAuthorLocal table.
 * Room takes the SQL from createQuery and calls bind once per entity, which puts authorId,
 * seriesId and name into placeholders 1 to 3 in that order.
 */
package com.ixdevia.abookpro.local.datasource.bookSeries;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixdevia.abookpro.local.data.bookSeries.BookSeriesAuthorLocal;
import com.ixdevia.abookpro.local.database.AbookDatabase;

public final class BookSeriesAuthorInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        BookSeriesAuthorLocal bookSeriesAuthorLocal = (BookSeriesAuthorLocal) obj;
        supportSQLiteStatement.bindLong(1, bookSeriesAuthorLocal.getAuthorId());
        supportSQLiteStatement.bindLong(2, bookSeriesAuthorLocal.getSeriesId());
        // A null name is written as SQL NULL through bindNull, because bindString does not accept
        // null.
        if (bookSeriesAuthorLocal.getName() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, bookSeriesAuthorLocal.getName());
        }
    }

    public BookSeriesAuthorInsertAdapter(AbookDatabase abookDatabase) {
        super(abookDatabase);
    }

    @Override
    public final String createQuery() {
        // OR IGNORE makes a row that breaks a key or uniqueness constraint be skipped without an
        // error, instead of failing the insert.
        return "INSERT OR IGNORE INTO `BookSeriesAuthorLocal` (`authorId`,`seriesId`,`name`) VALUES (?,?,?)";
    }
}
