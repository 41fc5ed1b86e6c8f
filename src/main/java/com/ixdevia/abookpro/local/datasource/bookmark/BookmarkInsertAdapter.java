/*
 * Maps a BookmarkLocal onto Room's reusable insert statement: bind writes the object's eight
 * fields into the eight placeholders each time Room inserts one entity.
 */
package com.ixdevia.abookpro.local.datasource.bookmark;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

import com.ixdevia.abookpro.local.data.BookmarkLocal;
import com.ixdevia.abookpro.local.database.AbookDatabase;

public final class BookmarkInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement fVar, Object obj) {
        BookmarkLocal bookmarkLocal = (BookmarkLocal) obj;
        fVar.bindLong(1, bookmarkLocal.getId());
        fVar.bindLong(2, bookmarkLocal.getBookId());
        // trackUrl and text are the nullable fields, so a missing value is stored with bindNull as
        // SQL NULL and never passed to bindString.
        if (bookmarkLocal.getTrackUrl() == null) {
            fVar.bindNull(3);
        } else {
            fVar.bindString(3, bookmarkLocal.getTrackUrl());
        }
        fVar.bindLong(4, bookmarkLocal.getTime());
        if (bookmarkLocal.getText() == null) {
            fVar.bindNull(5);
        } else {
            fVar.bindString(5, bookmarkLocal.getText());
        }
        fVar.bindLong(6, bookmarkLocal.getTrackId());
        // SQLite has no boolean type, so isSync is stored as 1 or 0, and the paging reader treats
        // any non-zero value as true.
        fVar.bindLong(7, bookmarkLocal.isSync() ? 1 : 0);
        fVar.bindLong(8, bookmarkLocal.getCreateTime());
    }

    public BookmarkInsertAdapter(AbookDatabase abookDatabase) {
        super(abookDatabase);
    }

    @Override
    public final String createQuery() {
        // Placeholder order must match the bind indexes above, from 1 for id to 8 for createTime;
        // OR REPLACE makes a row that conflicts on a unique constraint get replaced instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `BookmarkLocal` (`id`,`bookId`,`trackUrl`,`time`,`text`,`trackId`,`isSync`,`createTime`) VALUES (?,?,?,?,?,?,?,?)";
    }
}
