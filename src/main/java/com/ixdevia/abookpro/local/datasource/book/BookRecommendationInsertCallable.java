/*
 * Inserts a list of book-to-similar-book rows through bookToSimilarBookInsertAdapter inside one
 * transaction, returning Unit.
 */
package com.ixdevia.abookpro.local.datasource.book;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class BookRecommendationInsertCallable implements Callable {
    public final BookDaoImpl this$0;
    public final List $recommendations;

    @Override
    public final Object call() {
        RoomDatabase roomDatabase = this.this$0.database;
        roomDatabase.beginTransaction();
        // The adapter writes the whole list before the success mark. A failure on any row skips
        // setTransactionSuccessful, so the finally block's endTransaction rolls back the rows
        // already written.
        try {
            this.this$0.bookToSimilarBookInsertAdapter.insert($recommendations);
            roomDatabase.setTransactionSuccessful();
            Unit unit = Unit.INSTANCE;
            return unit;
        } finally {
            roomDatabase.endTransaction();
        }
    }

    public BookRecommendationInsertCallable(BookDaoImpl bookDaoImpl, List list) {
        this.this$0 = bookDaoImpl;
        this.$recommendations = list;
    }
}
