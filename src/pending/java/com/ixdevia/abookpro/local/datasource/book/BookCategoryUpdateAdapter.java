package com.ixdevia.abookpro.local.datasource.book;

import androidx.room.EntityDeletionOrUpdateAdapter;

import com.ixdevia.abookpro.local.data.categories.BookWithCategory;
import com.ixdevia.abookpro.local.database.AbookDatabase;

public final class BookCategoryUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public BookCategoryUpdateAdapter(AbookDatabase abookDatabase) {
        super(abookDatabase);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void e(p4.f statement, Object entity) {
        BookWithCategory bookWithCategory = (BookWithCategory) entity;
        statement.e0(1, bookWithCategory.getBookId());
        statement.e0(2, bookWithCategory.getCategoryId());
        statement.e0(3, bookWithCategory.getTimeCreated());
        statement.e0(4, bookWithCategory.getBookId());
        statement.e0(5, bookWithCategory.getCategoryId());
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE OR REPLACE `BookWithCategory` SET `bookId` = ?,`categoryId` = ?,`timeCreated` = ? WHERE `bookId` = ? AND `categoryId` = ?";
    }
}
