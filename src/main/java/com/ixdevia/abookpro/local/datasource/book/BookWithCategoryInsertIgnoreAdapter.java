/*
 * Writes BookWithCategory rows with INSERT OR IGNORE, so a row that conflicts with an existing one
 * is skipped instead of replacing it.
 */
package com.ixdevia.abookpro.local.datasource.book;

import androidx.sqlite.db.SupportSQLiteStatement;
import com.ixdevia.abookpro.local.data.categories.BookWithCategory;
import com.ixdevia.abookpro.local.database.AbookDatabase;

public final class BookWithCategoryInsertIgnoreAdapter extends androidx.room.EntityInsertionAdapter {
    /**
     * Binds bookId, categoryId and timeCreated to placeholders 1 to 3, in the column order of
     * createQuery.
     */
    @Override
    public final void bind(SupportSQLiteStatement fVar, Object obj) {
        androidx.sqlite.db.SupportSQLiteStatement statement = fVar;
        BookWithCategory entity = (BookWithCategory) obj;
        statement.bindLong(1, entity.getBookId());
        statement.bindLong(2, entity.getCategoryId());
        statement.bindLong(3, entity.getTimeCreated());
    }

    /**
     * Because conflicts are ignored, an existing row keeps its original timeCreated.
     */
    @Override
    public final String createQuery() {
        return "INSERT OR IGNORE INTO `BookWithCategory` (`bookId`,`categoryId`,`timeCreated`) VALUES (?,?,?)";
    }

    public BookWithCategoryInsertIgnoreAdapter(AbookDatabase abookDatabase) {
        super(abookDatabase);
    }
}
