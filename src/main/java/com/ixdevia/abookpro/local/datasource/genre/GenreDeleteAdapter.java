/*
 * Binds only a genre's id to Room's reusable delete statement, so a GenreLocal is removed by id
 * alone and its other fields play no part in matching the row.
 */
package com.ixdevia.abookpro.local.datasource.genre;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;

import com.ixdevia.abookpro.local.data.GenreLocal;
import com.ixdevia.abookpro.local.database.AbookDatabase;

public final class GenreDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final void bind(SupportSQLiteStatement fVar, Object obj) {
        fVar.bindLong(1, ((GenreLocal) obj).getId());
    }

    public GenreDeleteAdapter(AbookDatabase abookDatabase) {
        super(abookDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `GenreLocal` WHERE `id` = ?";
    }
}
