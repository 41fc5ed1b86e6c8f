/*
 * Supplies Room with a reusable compiled statement that removes every row of the BookmarkLocal
 * table and binds no arguments.
 */
package com.ixdevia.abookpro.local.datasource.bookmark;

import androidx.room.SharedSQLiteStatement;

import com.ixdevia.abookpro.local.database.AbookDatabase;

public final class BookmarkDeleteAllStatement extends SharedSQLiteStatement {
    public BookmarkDeleteAllStatement(AbookDatabase abookDatabase) {
        super(abookDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM BookmarkLocal";
    }
}
