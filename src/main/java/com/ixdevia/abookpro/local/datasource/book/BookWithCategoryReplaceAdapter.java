/*
 * Writes BookWithCategory rows with INSERT OR REPLACE; it binds the same three columns as the
 * INSERT OR IGNORE adapter and differs only in how it handles conflicts.
 */
package com.ixdevia.abookpro.local.datasource.book;

import androidx.sqlite.db.SupportSQLiteStatement;
import com.ixdevia.abookpro.local.data.categories.BookWithCategory;
import com.ixdevia.abookpro.local.database.AbookDatabase;

public final class BookWithCategoryReplaceAdapter extends androidx.room.EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        BookWithCategory entity = (BookWithCategory) obj;
        statement.bindLong(1, entity.getBookId());
        statement.bindLong(2, entity.getCategoryId());
        statement.bindLong(3, entity.getTimeCreated());
    }

    /**
     * On a conflict, SQLite deletes the existing row and inserts the new one, so the stored
     * timeCreated becomes the value just bound.
     */
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `BookWithCategory` (`bookId`,`categoryId`,`timeCreated`) VALUES (?,?,?)";
    }

    public BookWithCategoryReplaceAdapter(AbookDatabase abookDatabase) {
        super(abookDatabase);
    }
}
