package com.ixdevia.abookpro.local.datasource;

import android.database.Cursor;
import android.database.MatrixCursor;

/**
 * Room's paging sources hand convertRows a cursor that only steps forward over the page's
 * statement. The conversions that read the page twice (relation keys first, then the rows) rewind
 * in between, so the page is read into memory first.
 */
public final class PagingRows {
    private PagingRows() {
    }

    public static Cursor copy(Cursor cursor) {
        String[] columns = cursor.getColumnNames();
        MatrixCursor copy = new MatrixCursor(columns, Math.max(cursor.getCount(), 0));
        while (cursor.moveToNext()) {
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                row[i] = cursor.isNull(i) ? null : cursor.getString(i);
            }
            copy.addRow(row);
        }
        return copy;
    }
}
