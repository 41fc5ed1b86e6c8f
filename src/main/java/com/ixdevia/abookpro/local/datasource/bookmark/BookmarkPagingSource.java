/*
 * Turns each page from Room's limit/offset paging into BookmarkDTO objects that carry the
 * bookmark, its book and its tracks. convertRows reads the cursor twice: the first pass gathers
 * the page's distinct book ids into two maps, the dao then fills related books and tracks for
 * those ids, and the second pass builds one DTO per row from the cursor plus those maps.
 */
package com.ixdevia.abookpro.local.datasource.bookmark;

import com.ixdevia.abookpro.local.datasource.PagingRows;
import androidx.collection.LongSparseArray;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.RoomSQLiteQuery;

import com.ixdevia.abookpro.local.data.BookmarkDTO;
import com.ixdevia.abookpro.local.data.BookmarkLocal;
import com.ixdevia.abookpro.local.data.TrackLocal;
import com.ixdevia.abookpro.local.data.book.BookLocal;

import java.util.ArrayList;

public final class BookmarkPagingSource extends LimitOffsetPagingSource<BookmarkDTO> {
    public final BookmarkDaoImpl dao;

    @Override
    public final ArrayList convertRows(Cursor cursor) {
        cursor = PagingRows.copy(cursor);
        LongSparseArray<BookLocal> longKeyedMap = new LongSparseArray<>();
        LongSparseArray<ArrayList<TrackLocal>> longKeyedMap2 = new LongSparseArray<>();
        // Collect the book ids of this page so related books and tracks can be loaded at once.
        while (cursor.moveToNext()) {
            // Keys are seeded with null values, and repeated ids collapse into one key, so three
            // rows that all have book 7 give a single entry.
            longKeyedMap.put(cursor.getLong(1), null);
            long bookId = cursor.getLong(1);
            // The guard gives each book id exactly one list, however many rows share it, for
            // fillTracks to work with.
            if (longKeyedMap2.get(bookId, null) == null) {
                longKeyedMap2.put(bookId, new ArrayList<>());
            }
        }
        // Rewinds to before the first row so the next moveToNext lands on row 0; without it the
        // second loop would read nothing.
        cursor.moveToPosition(-1);
        BookmarkDaoImpl dao = this.dao;
        dao.fillBooks(longKeyedMap);
        dao.fillTracks(longKeyedMap2);
        ArrayList<BookmarkDTO> arrayList2 = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            // Column indexes follow BookmarkLocal's constructor order: 0 id, 1 bookId, 2 trackUrl,
            // 3 time, 4 text, 5 trackId, 6 isSync, 7 createTime.
            BookmarkLocal bookmarkLocal = new BookmarkLocal(cursor.getLong(0), cursor.getLong(1), cursor.isNull(2) ? null : cursor.getString(2), cursor.getLong(3), cursor.isNull(4) ? null : cursor.getString(4), cursor.getLong(5), cursor.getInt(6) != 0, cursor.getLong(7));
            // Yields null when fillBooks stored no book for this id, so the DTO's book may be
            // null.
            BookLocal bookLocal = (BookLocal) longKeyedMap.get(cursor.getLong(1), null);
            ArrayList<TrackLocal> tracks = longKeyedMap2.get(cursor.getLong(1), null);
            // Falls back to an empty list so the DTO's track list is never null.
            if (tracks == null) {
                tracks = new ArrayList<>();
            }
            BookmarkDTO bookmarkDTO = new BookmarkDTO();
            bookmarkDTO.setBookmarkEntity(bookmarkLocal);
            bookmarkDTO.setBook(bookLocal);
            bookmarkDTO.setTracks(tracks);
            arrayList2.add(bookmarkDTO);
        }
        return arrayList2;
    }

    public BookmarkPagingSource(BookmarkDaoImpl bookmarkDaoImpl, RoomSQLiteQuery uVar, RoomDatabase roomDatabase, String... strArr) {
        super(uVar, roomDatabase, strArr);
        this.dao = bookmarkDaoImpl;
    }
}
