/*
 * Reusable Room shared statement that writes the favorite column of BookLocal; its one placeholder
 * takes the new value.
 */
package com.ixdevia.abookpro.local.datasource.book;

import androidx.room.SharedSQLiteStatement;

import com.ixdevia.abookpro.local.database.AbookDatabase;

public final class UpdateFavoriteStatement extends SharedSQLiteStatement {
    public UpdateFavoriteStatement(AbookDatabase abookDatabase) {
        super(abookDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE BookLocal SET favorite = ?";
    }
}
