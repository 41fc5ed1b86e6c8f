package com.ixdevia.abookpro.local.datasource.book;

import com.ixdevia.abookpro.local.data.popular.PopularBook;
import com.ixdevia.abookpro.local.database.AbookDatabase;

public final class PopularBookInsertAdapter extends androidx.room.j_2 {
    @Override
    public final void e(p4.f statement, Object obj) {
        PopularBook entity = (PopularBook) obj;
        // Indexes are 1-based and must match the column order returned by c().
        statement.e0(1, entity.getBookId());
        statement.e0(2, entity.getPopularPosition());
    }

    @Override
    public final String c() {
        // On a key conflict the old row is replaced, so the newest position wins.
        return "INSERT OR REPLACE INTO `PopularBook` (`bookId`,`popularPosition`) VALUES (?,?)";
    }

    public PopularBookInsertAdapter(AbookDatabase abookDatabase) {
        super(abookDatabase);
    }
}
