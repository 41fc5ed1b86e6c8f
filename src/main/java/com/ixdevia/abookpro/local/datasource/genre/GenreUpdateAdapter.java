/*
 * Binds a GenreLocal to Room's reusable update statement, writing all seven columns and then the
 * id again for the WHERE clause, so the stored row with that id takes the object's current values.
 */
package com.ixdevia.abookpro.local.datasource.genre;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;

import com.ixdevia.abookpro.local.data.GenreLocal;
import com.ixdevia.abookpro.local.database.AbookDatabase;

public final class GenreUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final void bind(SupportSQLiteStatement fVar, Object obj) {
        GenreLocal genreLocal = (GenreLocal) obj;
        fVar.bindLong(1, genreLocal.getId());
        fVar.bindLong(2, genreLocal.getBookId());
        if (genreLocal.getName() == null) {
            fVar.bindNull(3);
        } else {
            fVar.bindString(3, genreLocal.getName());
        }
        if (genreLocal.getImage() == null) {
            fVar.bindNull(4);
        } else {
            fVar.bindString(4, genreLocal.getImage());
        }
        fVar.bindLong(5, genreLocal.isActive());
        fVar.bindLong(6, genreLocal.getCount());
        fVar.bindLong(7, genreLocal.getWinCount());
        // Placeholder 8 is the WHERE id and repeats slot 1, so the id is set to itself; a genre
        // with id 12 binds 12 in both slots.
        fVar.bindLong(8, genreLocal.getId());
    }

    public GenreUpdateAdapter(AbookDatabase abookDatabase) {
        super(abookDatabase);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE means that if the new values collide with another row on a unique constraint,
        // that row is removed instead of the update failing.
        return "UPDATE OR REPLACE `GenreLocal` SET `id` = ?,`bookId` = ?,`name` = ?,`image` = ?,`isActive` = ?,`count` = ?,`winCount` = ? WHERE `id` = ?";
    }
}
