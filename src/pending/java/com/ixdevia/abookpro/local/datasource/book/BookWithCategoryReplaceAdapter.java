package com.ixdevia.abookpro.local.datasource.book;

import com.ixdevia.abookpro.local.data.categories.BookWithCategory;
import com.ixdevia.abookpro.local.database.AbookDatabase;

public final class BookWithCategoryReplaceAdapter extends androidx.room.j_2 {
    @Override
    public final void e(p4.f statement, Object obj) {
        BookWithCategory entity = (BookWithCategory) obj;
        // Binding indexes 1 to 3 follow the column list in c(), so both must change together.
        statement.e0(1, entity.getBookId());
        statement.e0(2, entity.getCategoryId());
        statement.e0(3, entity.getTimeCreated());
    }

    @Override
    public final String c() {
        // A conflicting row is replaced, which overwrites its timeCreated.
        // BookWithCategoryInsertIgnoreAdapter keeps the old value instead.
        return "INSERT OR REPLACE INTO `BookWithCategory` (`bookId`,`categoryId`,`timeCreated`) VALUES (?,?,?)";
    }

    public BookWithCategoryReplaceAdapter(AbookDatabase abookDatabase) {
        super(abookDatabase);
    }
}
