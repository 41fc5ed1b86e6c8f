/*
 * Rewrites a BookWithCategory row through Room's update adapter, where bind fills the five
 * placeholders of createQuery's statement, in order, from one entity.
 */
package com.ixdevia.abookpro.local.datasource.book;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;

import com.ixdevia.abookpro.local.data.categories.BookWithCategory;
import com.ixdevia.abookpro.local.database.AbookDatabase;

public final class BookCategoryUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public BookCategoryUpdateAdapter(AbookDatabase abookDatabase) {
        super(abookDatabase);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        BookWithCategory bookWithCategory = (BookWithCategory) entity;
        statement.bindLong(1, bookWithCategory.getBookId());
        statement.bindLong(2, bookWithCategory.getCategoryId());
        statement.bindLong(3, bookWithCategory.getTimeCreated());
        // Positions 4 and 5 feed the WHERE clause with the same ids that positions 1 and 2 write,
        // so only timeCreated really changes. For example, entity (7, 3, 1000) sets the row with
        // bookId 7 and categoryId 3 to timeCreated 1000.
        statement.bindLong(4, bookWithCategory.getBookId());
        statement.bindLong(5, bookWithCategory.getCategoryId());
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE OR REPLACE `BookWithCategory` SET `bookId` = ?,`categoryId` = ?,`timeCreated` = ? WHERE `bookId` = ? AND `categoryId` = ?";
    }
}
