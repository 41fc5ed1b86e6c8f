/*
 * Holds a shared Room statement that deletes the BookLocal row whose id the caller binds to its
 * single placeholder before running it.
 */
package com.ixdevia.abookpro.local.datasource.book;

import androidx.room.SharedSQLiteStatement;

import com.ixdevia.abookpro.local.database.AbookDatabase;

public final class BookDeleteStatement extends SharedSQLiteStatement {
    public BookDeleteStatement(AbookDatabase abookDatabase) {
        super(abookDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM BookLocal WHERE id = ?";
    }
}
