/*
 * Writes the $categories list through the DAO's bookWithCategoryReplaceAdapter in one transaction
 * and returns Unit.
 */
package com.ixdevia.abookpro.local.datasource.book;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class CategoryListInsertCallable implements Callable {
    public final BookDaoImpl this$0;
    public final List $categories;

    @Override
    public final Object call() {
        RoomDatabase roomDatabase = this.this$0.database;
        roomDatabase.beginTransaction();
        // Every entry is written or none is: a throw from insert skips setTransactionSuccessful,
        // and endTransaction in the finally block then rolls back.
        try {
            this.this$0.bookWithCategoryReplaceAdapter.insert($categories);
            roomDatabase.setTransactionSuccessful();
            Unit unit = Unit.INSTANCE;
            return unit;
        } finally {
            roomDatabase.endTransaction();
        }
    }

    public CategoryListInsertCallable(BookDaoImpl bookDaoImpl, ArrayList arrayList) {
        this.this$0 = bookDaoImpl;
        this.$categories = arrayList;
    }
}
