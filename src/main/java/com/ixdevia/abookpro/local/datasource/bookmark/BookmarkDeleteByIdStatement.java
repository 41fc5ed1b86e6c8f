/*
 * Supplies a reusable Room statement that deletes the BookmarkLocal row whose id equals the single
 * placeholder, which must be bound before each run.
 */
package com.ixdevia.abookpro.local.datasource.bookmark;

import androidx.room.SharedSQLiteStatement;

import com.ixdevia.abookpro.local.database.AbookDatabase;

public final class BookmarkDeleteByIdStatement extends SharedSQLiteStatement {
    public BookmarkDeleteByIdStatement(AbookDatabase abookDatabase) {
        super(abookDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM BookmarkLocal WHERE id = ?";
    }
}
