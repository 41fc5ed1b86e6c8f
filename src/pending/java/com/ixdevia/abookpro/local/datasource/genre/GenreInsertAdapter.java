package com.ixdevia.abookpro.local.datasource.genre;

import androidx.room.j_2;

import com.ixdevia.abookpro.local.data.GenreLocal;
import com.ixdevia.abookpro.local.database.AbookDatabase;

public final class GenreInsertAdapter extends j_2 {
    @Override
    public final void e(p4.f fVar, Object obj) {
        GenreLocal genreLocal = (GenreLocal) obj;
        fVar.e0(1, genreLocal.getId());
        fVar.e0(2, genreLocal.getBookId());
        // Only name and image may be null; every other column is always bound directly.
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
    }

    public GenreInsertAdapter(AbookDatabase abookDatabase) {
        super(abookDatabase);
    }

    @Override
    public final String c() {
        return "INSERT OR REPLACE INTO `GenreLocal` (`id`,`bookId`,`name`,`image`,`isActive`,`count`,`winCount`) VALUES (?,?,?,?,?,?,?)";
    }
}
