package com.ixdevia.abookpro.local.datasource.genre;

import androidx.room.i_2;

import com.ixdevia.abookpro.local.data.GenreLocal;
import com.ixdevia.abookpro.local.database.AbookDatabase;

public final class GenreUpdateAdapter extends i_2 {
    @Override
    public final void e(p4.f fVar, Object obj) {
        GenreLocal genreLocal = (GenreLocal) obj;
        fVar.e0(1, genreLocal.getId());
        fVar.e0(2, genreLocal.getBookId());
        if (genreLocal.getName() == null) {
            fVar.W0(3);
        } else {
            fVar.z(3, genreLocal.getName());
        }
        if (genreLocal.getImage() == null) {
            fVar.W0(4);
        } else {
            fVar.z(4, genreLocal.getImage());
        }
        fVar.e0(5, genreLocal.isActive());
        fVar.e0(6, genreLocal.getCount());
        fVar.e0(7, genreLocal.getWinCount());
        // Position 8 feeds the WHERE clause; because the id is bound twice, the SET leaves the id
        // unchanged.
        fVar.e0(8, genreLocal.getId());
    }

    public GenreUpdateAdapter(AbookDatabase abookDatabase) {
        super(abookDatabase);
    }

    @Override
    public final String c() {
        // OR REPLACE removes a row clashing on a unique key instead of failing the update.
        return "UPDATE OR REPLACE `GenreLocal` SET `id` = ?,`bookId` = ?,`name` = ?,`image` = ?,`isActive` = ?,`count` = ?,`winCount` = ? WHERE `id` = ?";
    }
}
