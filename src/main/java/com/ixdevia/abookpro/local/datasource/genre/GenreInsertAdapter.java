/*
 * Maps a GenreLocal onto Room's reusable insert statement: bind writes its seven fields in
 * column-list order each time Room inserts an entity, including every element of the list
 * GenreInsertAllCallable passes in.
 */
package com.ixdevia.abookpro.local.datasource.genre;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

import com.ixdevia.abookpro.local.data.GenreLocal;
import com.ixdevia.abookpro.local.database.AbookDatabase;

public final class GenreInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement fVar, Object obj) {
        GenreLocal genreLocal = (GenreLocal) obj;
        fVar.bindLong(1, genreLocal.getId());
        fVar.bindLong(2, genreLocal.getBookId());
        // name and image are the nullable fields, bound as SQL NULL when absent.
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
        // isActive is already an int and is stored as given.
        fVar.bindLong(5, genreLocal.isActive());
        fVar.bindLong(6, genreLocal.getCount());
        fVar.bindLong(7, genreLocal.getWinCount());
    }

    public GenreInsertAdapter(AbookDatabase abookDatabase) {
        super(abookDatabase);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes a row that conflicts on a unique constraint be replaced, so inserting
        // the same genre again overwrites rather than fails.
        return "INSERT OR REPLACE INTO `GenreLocal` (`id`,`bookId`,`name`,`image`,`isActive`,`count`,`winCount`) VALUES (?,?,?,?,?,?,?)";
    }
}
