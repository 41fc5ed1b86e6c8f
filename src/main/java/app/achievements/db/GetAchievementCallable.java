/*
 * Runs a prepared Room query on the DAO's database and turns the first row of its result into one
 * achievement object, or returns null when the result is empty. call opens a transaction, opens a
 * cursor, looks up each column by name, copies the first row field by field, commits and returns.
 * Nested finally blocks close the cursor before the transaction ends. The query object is held
 * until the callable is finalized, when it is released.
 */
package app.achievements.db;

import androidx.room.util.DBUtil;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.ixdevia.abookpro.local.common.MapConverter;

import java.util.Map;
import java.util.concurrent.Callable;

public final class GetAchievementCallable implements Callable {
    public final AchievementDaoImpl dao;

    /**
     * The query, with its arguments already bound by whoever built it. call runs it and finalize
     * releases it.
     */
    public final RoomSQLiteQuery statement;

    public GetAchievementCallable(final AchievementDaoImpl dao, final RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // The transaction is marked successful only after the row has been read. If anything
        // inside throws, the outer finally ends the transaction without committing.
        dao.database.beginTransaction();
        try {
            // The false argument tells DBUtil not to copy the cursor into memory, and null passes
            // no cancellation signal.
            final Cursor _cursor = androidx.room.util.DBUtil.query(dao.database, statement, false, null);
            try {
                // Columns are found by name, and getColumnIndexOrThrow throws if one is missing.
                // The query must therefore select all eleven columns, though their order does not
                // matter.
                final int _cursorIndexOfTypeId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
                final int _cursorIndexOfTotalUnitCountByLevel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "totalUnitCountByLevel");
                final int _cursorIndexOfMaxLevel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "maxLevel");
                final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                final int _cursorIndexOfCurrentUnitCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "currentUnitCount");
                final int _cursorIndexOfProgress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                final int _cursorIndexOfCurrentLevel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "currentLevel");
                final int _cursorIndexOfLevelUpdated = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "levelUpdated");
                final int _cursorIndexOfImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
                final int _cursorIndexOfSmallImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "smallImageUrl");
                final com.ixdevia.abookpro.local.data.achievements.AchievementLocal _result;
                // Only the first row is read and any extra rows are ignored. For example, a
                // three-row result yields the achievement from row one.
                if (_cursor.moveToFirst()) {
                    final int _tmpTypeId;
                    _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
                    final String _tmp;
                    // Nullable text columns are checked with isNull before getString, so SQL NULL
                    // becomes Java null. The raw string, which may be null, is handed to
                    // MapConverter.toMap to rebuild the per-level map.
                    if (_cursor.isNull(_cursorIndexOfTotalUnitCountByLevel)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfTotalUnitCountByLevel);
                    }
                    final Map<String, Integer> _tmpTotalUnitCountByLevel;
                    _tmpTotalUnitCountByLevel = new MapConverter().toMap(_tmp);
                    final int _tmpMaxLevel;
                    _tmpMaxLevel = _cursor.getInt(_cursorIndexOfMaxLevel);
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    final String _tmpDescription;
                    if (_cursor.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null;
                    } else {
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                    }
                    final int _tmpCurrentUnitCount;
                    _tmpCurrentUnitCount = _cursor.getInt(_cursorIndexOfCurrentUnitCount);
                    final float _tmpProgress;
                    _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
                    final int _tmpCurrentLevel;
                    _tmpCurrentLevel = _cursor.getInt(_cursorIndexOfCurrentLevel);
                    final boolean _tmpLevelUpdated;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfLevelUpdated);
                    // Any non-zero integer reads as true, matching the 1 or 0 that the adapters
                    // write. A stored 1 gives true and 0 gives false.
                    _tmpLevelUpdated = _tmp_1 != 0;
                    final String _tmpImageUrl;
                    if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                        _tmpImageUrl = null;
                    } else {
                        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                    }
                    final String _tmpSmallImageUrl;
                    if (_cursor.isNull(_cursorIndexOfSmallImageUrl)) {
                        _tmpSmallImageUrl = null;
                    } else {
                        _tmpSmallImageUrl = _cursor.getString(_cursorIndexOfSmallImageUrl);
                    }
                    _result = new com.ixdevia.abookpro.local.data.achievements.AchievementLocal(_tmpTypeId, _tmpTotalUnitCountByLevel, _tmpMaxLevel, _tmpName, _tmpDescription, _tmpCurrentUnitCount, _tmpProgress, _tmpCurrentLevel, _tmpLevelUpdated, _tmpImageUrl, _tmpSmallImageUrl);
                } else {
                    _result = null;
                }
                dao.database.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor is closed even when mapping throws, and before the transaction ends.
                _cursor.close();
            }
        } finally {
            dao.database.endTransaction();
        }
    }

    @Override
    public final void finalize() {
        // This runs only when the garbage collector finalizes the callable, not at the end of
        // call.
        statement.release();
    }
}
