package com.ixdevia.abookpro.local.datasource.bookmark;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class BookmarkInsertAllCallable implements Callable {
    public final BookmarkDaoImpl dao;
    public final List entities;

    // Inserts all entities inside a single transaction.
    @Override
    public final Object call() {
        BookmarkDaoImpl dao = this.dao;
        RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped while endTransaction still runs
            // in finally; keep that order when adding steps.
            dao.insertAdapter.insert(entities);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * The list is held, not copied, so later changes to it reach the insert.
     */
    public BookmarkInsertAllCallable(BookmarkDaoImpl bookmarkDaoImpl, ArrayList arrayList) {
        this.dao = bookmarkDaoImpl;
        this.entities = arrayList;
    }
}
