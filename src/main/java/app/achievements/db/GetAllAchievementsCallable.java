/*
 * Executes a prepared Room query and builds a list holding one achievement object per result row,
 * in the order the cursor returns them. The transaction opened at the start of call is marked
 * successful only after the loop, and the cursor is closed before the transaction ends. Column
 * values are read by position, and the per-level map is rebuilt from text by MapConverter. The
 * query object is released when the callable is finalized.
 */
package app.achievements.db;

import androidx.room.util.DBUtil;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.ixdevia.abookpro.local.common.MapConverter;
import com.ixdevia.abookpro.local.data.achievements.AchievementLocal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class GetAllAchievementsCallable implements Callable {
    public final AchievementDaoImpl dao;

    public final RoomSQLiteQuery statement;

    public GetAllAchievementsCallable(final AchievementDaoImpl dao, final RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        dao.database.beginTransaction();
        try {
            final Cursor _cursor = androidx.room.util.DBUtil.query(dao.database, statement, false, null);
            try {
                // Capacity equals the row count. With zero rows the loop never runs and an empty
                // list is returned.
                final List<AchievementLocal> _result = new ArrayList<>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final AchievementLocal _item;
                    final int _tmpTypeId;
                    // Fixed indices 0 to 10 assume the query selects the table's columns in the
                    // order typeId first through smallImageUrl last. Unlike a lookup by name, a
                    // mismatch here is not detected up front.
                    _tmpTypeId = _cursor.getInt(0);
                    final String _tmp;
                    if (_cursor.isNull(1)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(1);
                    }
                    final Map<String, Integer> _tmpTotalUnitCountByLevel;
                    // A null string from a NULL column is passed straight to toMap, and whatever
                    // it returns is stored on the item.
                    _tmpTotalUnitCountByLevel = new MapConverter().toMap(_tmp);
                    final int _tmpMaxLevel;
                    _tmpMaxLevel = _cursor.getInt(2);
                    final String _tmpName;
                    if (_cursor.isNull(3)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(3);
                    }
                    final String _tmpDescription;
                    if (_cursor.isNull(4)) {
                        _tmpDescription = null;
                    } else {
                        _tmpDescription = _cursor.getString(4);
                    }
                    final int _tmpCurrentUnitCount;
                    _tmpCurrentUnitCount = _cursor.getInt(5);
                    final float _tmpProgress;
                    _tmpProgress = _cursor.getFloat(6);
                    final int _tmpCurrentLevel;
                    _tmpCurrentLevel = _cursor.getInt(7);
                    final boolean _tmpLevelUpdated;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(8);
                    // The stored integer is compared with zero, so 1 becomes true and 0 becomes
                    // false.
                    _tmpLevelUpdated = _tmp_1 != 0;
                    final String _tmpImageUrl;
                    if (_cursor.isNull(9)) {
                        _tmpImageUrl = null;
                    } else {
                        _tmpImageUrl = _cursor.getString(9);
                    }
                    final String _tmpSmallImageUrl;
                    if (_cursor.isNull(10)) {
                        _tmpSmallImageUrl = null;
                    } else {
                        _tmpSmallImageUrl = _cursor.getString(10);
                    }
                    _item = new AchievementLocal(_tmpTypeId, _tmpTotalUnitCountByLevel, _tmpMaxLevel, _tmpName, _tmpDescription, _tmpCurrentUnitCount, _tmpProgress, _tmpCurrentLevel, _tmpLevelUpdated, _tmpImageUrl, _tmpSmallImageUrl);
                    _result.add(_item);
                }
                dao.database.setTransactionSuccessful();
                return _result;
            } finally {
                // The close runs on both normal return and exception.
                _cursor.close();
            }
        } finally {
            dao.database.endTransaction();
        }
    }

    @Override
    public final void finalize() {
        // Hands the query object back to Room. This happens only when the garbage collector
        // finalizes the callable.
        statement.release();
    }
}
