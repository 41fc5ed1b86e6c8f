/*
 * Deletes a BookLocal row by its id when an entity is passed through this Room adapter;
 * createQuery supplies the DELETE and bind fills its only placeholder.
 */
package com.ixdevia.abookpro.local.datasource.book;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;

import com.ixdevia.abookpro.local.data.book.BookLocal;
import com.ixdevia.abookpro.local.database.AbookDatabase;

public final class BookDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public BookDeleteAdapter(AbookDatabase abookDatabase) {
        super(abookDatabase);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Only the id is bound, so the entity's other fields have no effect on which row is
        // removed.
        statement.bindLong(1, ((BookLocal) entity).getId());
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM `BookLocal` WHERE `id` = ?";
    }
}
