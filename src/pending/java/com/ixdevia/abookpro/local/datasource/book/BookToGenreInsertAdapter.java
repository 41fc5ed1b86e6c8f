package com.ixdevia.abookpro.local.datasource.book;

import com.ixdevia.abookpro.local.data.genres.BookToGenre;
import com.ixdevia.abookpro.local.database.AbookDatabase;

public final class BookToGenreInsertAdapter extends androidx.room.j_2 {
    @Override
    public final void e(p4.f statement, Object obj) {
        BookToGenre entity = (BookToGenre) obj;
        // Indexes are 1-based and follow the column order in c().
        statement.e0(1, entity.getBookId());
        statement.e0(2, entity.getGenreId());
    }

    @Override
    public final String c() {
        // On a key conflict the existing row is replaced rather than failing the insert.
        return "INSERT OR REPLACE INTO `BookToGenre` (`bookId`,`genreId`) VALUES (?,?)";
    }

    public BookToGenreInsertAdapter(AbookDatabase abookDatabase) {
        super(abookDatabase);
    }
}
