/*
 * Stores a TrackLocal as one row of the TrackLocal table. createQuery gives an INSERT OR REPLACE
 * over five columns, and bind fills them in the same order, so a track whose id already exists
 * overwrites the stored row.
 */
package com.ixdevia.abookpro.local.datasource.book;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;

import com.ixdevia.abookpro.local.data.TrackLocal;
import com.ixdevia.abookpro.local.database.AbookDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class TrackInsertAdapter extends EntityInsertionAdapter<TrackLocal> {
    public TrackInsertAdapter(
        @NonNull final AbookDatabase abookDatabase) {
        super(abookDatabase);
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final TrackLocal entity) {
        // Parameters start at 1: the id goes to 1, bookId to 3 and time to 4, all as numbers.
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getName());
        }
        statement.bindLong(3, entity.getBookId());
        statement.bindLong(4, entity.getTime());
        // The url, like the name above, may be null and is then written as SQL NULL.
        if (entity.getUrl() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getUrl());
        }
    }

    @NonNull
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `TrackLocal` (`id`,`name`,`bookId`,`time`,`url`) VALUES (?,?,?,?,?)";
    }
}
