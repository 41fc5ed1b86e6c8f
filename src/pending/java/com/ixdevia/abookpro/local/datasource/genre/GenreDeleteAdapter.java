package com.ixdevia.abookpro.local.datasource.genre;

import androidx.room.i_2;

import com.ixdevia.abookpro.local.data.GenreLocal;
import com.ixdevia.abookpro.local.database.AbookDatabase;

public final class GenreDeleteAdapter extends i_2 {
    @Override
    public final void e(p4.f fVar, Object obj) {
        fVar.e0(1, ((GenreLocal) obj).getId());
    }

    public GenreDeleteAdapter(AbookDatabase abookDatabase) {
        super(abookDatabase);
    }

    @Override
    public final String c() {
        return "DELETE FROM `GenreLocal` WHERE `id` = ?";
    }
}
