package com.ixdevia.abookpro.local.datasource.bookmark;

import androidx.room.j_2;

import com.ixdevia.abookpro.local.data.BookmarkLocal;
import com.ixdevia.abookpro.local.database.AbookDatabase;

public final class BookmarkInsertAdapter extends j_2 {
    @Override
    public final void e(p4.f fVar, Object obj) {
        BookmarkLocal bookmarkLocal = (BookmarkLocal) obj;
        fVar.e0(1, bookmarkLocal.getId());
        fVar.e0(2, bookmarkLocal.getBookId());
        if (bookmarkLocal.getTrackUrl() == null) {
            fVar.W0(3);
        } else {
            fVar.z(3, bookmarkLocal.getTrackUrl());
        }
        fVar.e0(4, bookmarkLocal.getTime());
        if (bookmarkLocal.getText() == null) {
            fVar.W0(5);
        } else {
            fVar.z(5, bookmarkLocal.getText());
        }
        fVar.e0(6, bookmarkLocal.getTrackId());
        // isSync is stored as 1 or 0; reads treat any nonzero value as true.
        fVar.e0(7, bookmarkLocal.isSync() ? 1 : 0);
        fVar.e0(8, bookmarkLocal.getCreateTime());
    }

    public BookmarkInsertAdapter(AbookDatabase abookDatabase) {
        super(abookDatabase);
    }

    @Override
    public final String c() {
        // OR REPLACE overwrites a row that clashes on a unique key instead of failing.
        return "INSERT OR REPLACE INTO `BookmarkLocal` (`id`,`bookId`,`trackUrl`,`time`,`text`,`trackId`,`isSync`,`createTime`) VALUES (?,?,?,?,?,?,?,?)";
    }
}
