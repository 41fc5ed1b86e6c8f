/*
 * Reusable Room shared statement that deletes every row of the BookTop table; the query binds no
 * arguments.
 */
package com.ixdevia.abookpro.local.datasource.book;

import androidx.room.SharedSQLiteStatement;

import com.ixdevia.abookpro.local.database.AbookDatabase;

public final class DeleteBookTopStatement extends SharedSQLiteStatement {
    public DeleteBookTopStatement(AbookDatabase abookDatabase) {
        super(abookDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM BookTop";
    }
}
