package com.ixdevia.abookpro.local.datasource.book;

import com.ixdevia.abookpro.local.data.categories.BookWithCategory;
import com.ixdevia.abookpro.local.database.AbookDatabase;

public final class BookWithCategoryInsertIgnoreAdapter extends androidx.room.j_2 {
    @Override
    public final void e(p4.f fVar, Object obj) {
        p4.f statement = fVar;
        BookWithCategory entity = (BookWithCategory) obj;
        // Indexes 1 to 3 must follow the column order in c().
        statement.e0(1, entity.getBookId());
        statement.e0(2, entity.getCategoryId());
        statement.e0(3, entity.getTimeCreated());
    }

    @Override
    public final String c() {
        // A conflicting row is left untouched, so its original timeCreated survives. The replace
        // adapter overwrites it instead.
        return "INSERT OR IGNORE INTO `BookWithCategory` (`bookId`,`categoryId`,`timeCreated`) VALUES (?,?,?)";
    }

    public BookWithCategoryInsertIgnoreAdapter(AbookDatabase abookDatabase) {
        super(abookDatabase);
    }
}
