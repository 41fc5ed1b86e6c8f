/*
 * Room shared statement that deletes every row of BookSeriesAuthorLocal. Callers acquire it,
 * execute it and release it, so the compiled statement is reused.
 */
package com.ixdevia.abookpro.local.datasource.bookSeries;

import androidx.room.SharedSQLiteStatement;

import com.ixdevia.abookpro.local.database.AbookDatabase;

public final class DeleteAllBookSeriesAuthorsStatement extends SharedSQLiteStatement {
    public DeleteAllBookSeriesAuthorsStatement(AbookDatabase abookDatabase) {
        super(abookDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM BookSeriesAuthorLocal";
    }
}
