package com.ixdevia.abookpro.local.datasource.book;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;

import com.ixdevia.abookpro.local.data.TrackLocal;
import com.ixdevia.abookpro.local.database.AbookDatabase;

import p4.f;

/**
 * Binds TrackLocal objects to the insert statement for the TrackLocal table.
 */
public final class TrackInsertAdapter extends EntityInsertionAdapter<TrackLocal> {
    public TrackInsertAdapter(
        @NonNull final AbookDatabase abookDatabase) {
        super(abookDatabase);
    }

    @Override
    public final void bind(final f statement, final TrackLocal entity) {
        // Positions 1 to 5 follow the column order in createQuery: id, name, bookId, time, url.
        // Name and url use a separate call when null.
        statement.e0(1, entity.getId());
        if (entity.getName() == null) {
            statement.W0(2);
        } else {
            statement.z(2, entity.getName());
        }
        statement.e0(3, entity.getBookId());
        statement.e0(4, entity.getTime());
        if (entity.getUrl() == null) {
            statement.W0(5);
        } else {
            statement.z(5, entity.getUrl());
        }
    }

    @NonNull
    @Override
    public final String createQuery() {
        // OR REPLACE makes a track whose id already exists overwrite the stored row instead of
        // failing.
        return "INSERT OR REPLACE INTO `TrackLocal` (`id`,`name`,`bookId`,`time`,`url`) VALUES (?,?,?,?,?)";
    }
}
