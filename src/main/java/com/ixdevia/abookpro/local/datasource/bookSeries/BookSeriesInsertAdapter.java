/*
 * Binds a BookSeriesLocal into Room's prepared insert for the BookSeriesLocal table. Room reads
 * the SQL from createQuery and calls bind per entity, which places id, name, image and timeCreated
 * into placeholders 1 to 4 in the column order of that SQL.
 */
package com.ixdevia.abookpro.local.datasource.bookSeries;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixdevia.abookpro.local.data.bookSeries.BookSeriesLocal;
import com.ixdevia.abookpro.local.database.AbookDatabase;

public final class BookSeriesInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        BookSeriesLocal bookSeriesLocal = (BookSeriesLocal) obj;
        supportSQLiteStatement.bindLong(1, bookSeriesLocal.getId());
        // Name and image may be null and are then bound as SQL NULL, while id and timeCreated are
        // always bound as longs.
        if (bookSeriesLocal.getName() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, bookSeriesLocal.getName());
        }
        if (bookSeriesLocal.getImage() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, bookSeriesLocal.getImage());
        }
        supportSQLiteStatement.bindLong(4, bookSeriesLocal.getTimeCreated());
    }

    public BookSeriesInsertAdapter(AbookDatabase abookDatabase) {
        super(abookDatabase);
    }

    @Override
    public final String createQuery() {
        // A row whose key conflicts with an existing row is skipped, so inserting a series that is
        // already stored leaves the stored row unchanged.
        return "INSERT OR IGNORE INTO `BookSeriesLocal` (`id`,`name`,`image`,`timeCreated`) VALUES (?,?,?,?)";
    }
}
