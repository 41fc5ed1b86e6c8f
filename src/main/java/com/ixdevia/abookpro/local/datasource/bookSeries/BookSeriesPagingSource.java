/*
 * Turns each page of series rows into BookSeriesDTO objects that carry their authors, for Room's
 * limit/offset paging. convertRows reads the page cursor twice. The first pass gathers each
 * distinct series id with an empty author list, and the DAO's loadAuthorsForSeries then receives
 * that map. The second pass builds a BookSeriesLocal per row and pairs it with the list found
 * under its id.
 */
package com.ixdevia.abookpro.local.datasource.bookSeries;

import com.ixdevia.abookpro.local.datasource.PagingRows;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;

import com.ixdevia.abookpro.local.data.bookSeries.BookSeriesAuthorLocal;
import com.ixdevia.abookpro.local.data.bookSeries.BookSeriesDTO;
import com.ixdevia.abookpro.local.data.bookSeries.BookSeriesLocal;

import java.util.ArrayList;

import androidx.collection.LongSparseArray;

public final class BookSeriesPagingSource extends LimitOffsetPagingSource<BookSeriesDTO> {
    public final BookSeriesDaoImpl dao;

    @Override
    public final ArrayList convertRows(Cursor cursor) {
        cursor = PagingRows.copy(cursor);
        // The map is keyed by series id, so a series that appears in several rows of the page gets
        // just one list.
        LongSparseArray<ArrayList<BookSeriesAuthorLocal>> authorsBySeries = new LongSparseArray<>();
        while (cursor.moveToNext()) {
            long seriesId = cursor.getLong(0);
            if (((ArrayList) authorsBySeries.get(seriesId, null)) == null) {
                authorsBySeries.put(seriesId, new ArrayList<>());
            }
        }
        // Rewinds before the second pass; without it moveToNext would return false at once and the
        // page would come back empty.
        cursor.moveToPosition(-1);
        this.dao.loadAuthorsForSeries(authorsBySeries);
        ArrayList seriesList = new ArrayList(cursor.getCount());
        while (true) {
            if (cursor.moveToNext()) {
                int id = cursor.getInt(0);
                String name = cursor.isNull(1) ? null : cursor.getString(1);
                String image = cursor.isNull(2) ? null : cursor.getString(2);
                long timeCreated = cursor.getLong(3);
                BookSeriesLocal bookSeriesLocal = new BookSeriesLocal(id, name, image, timeCreated);
                // Looks the list up by the long id, although the entity received the id as an int.
                // A missing list falls back to an empty one, so the DTO never holds null authors.
                ArrayList authors = (ArrayList) authorsBySeries.get(cursor.getLong(0), null);
                if (authors == null) {
                    authors = new ArrayList();
                }
                seriesList.add(new BookSeriesDTO(bookSeriesLocal, authors));
            } else {
                return seriesList;
            }
        }
    }

    public BookSeriesPagingSource(BookSeriesDaoImpl bookSeriesDaoImpl, RoomSQLiteQuery roomSQLiteQuery, RoomDatabase roomDatabase, String... tables) {
        super(roomSQLiteQuery, roomDatabase, tables);
        this.dao = bookSeriesDaoImpl;
    }
}
