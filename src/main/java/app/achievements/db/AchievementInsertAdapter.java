/*
 * Writes one achievement object into the AchievementLocal table as an insert-or-replace row.
 * createQuery supplies SQL with eleven positional parameters, and bind fills them from the entity
 * in the same column order, so the two methods must change together. The per-level map goes
 * through MapConverter into a single text column, and the boolean is stored as an integer.
 */
package app.achievements.db;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

import com.ixdevia.abookpro.local.common.MapConverter;
import com.ixdevia.abookpro.local.data.achievements.AchievementLocal;
import com.ixdevia.abookpro.local.database.AbookDatabase;

public final class AchievementInsertAdapter extends EntityInsertionAdapter {
    public final AchievementDaoImpl dao;

    public AchievementInsertAdapter(final AchievementDaoImpl dao, final AbookDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes SQLite delete any existing row that conflicts on a unique or primary
        // key before inserting. Writing the same achievement twice therefore leaves one row
        // instead of failing.
        return "INSERT OR REPLACE INTO `AchievementLocal` (`typeId`,`totalUnitCountByLevel`,`maxLevel`,`name`,`description`,`currentUnitCount`,`progress`,`currentLevel`,`levelUpdated`,`imageUrl`,`smallImageUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, final Object entity) {
        // Parameter indices are 1-based and follow the column list, from 1 for typeId to 11 for
        // smallImageUrl.
        AchievementLocal value = (AchievementLocal) entity;
        statement.bindLong(1, value.getTypeId());
        String _tmp = new MapConverter().fromMap(value.getTotalUnitCountByLevel());
        if (_tmp == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, _tmp);
        }
        statement.bindLong(3, value.getMaxLevel());
        if (value.getName() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.getName());
        }
        if (value.getDescription() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.getDescription());
        }
        statement.bindLong(6, value.getCurrentUnitCount());
        statement.bindDouble(7, value.getProgress());
        statement.bindLong(8, value.getCurrentLevel());
        // SQLite has no boolean type, so true binds as 1 and false as 0. The readers turn any
        // non-zero value back into true.
        final int _tmp_1 = value.getLevelUpdated() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        if (value.getImageUrl() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, value.getImageUrl());
        }
        if (value.getSmallImageUrl() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, value.getSmallImageUrl());
        }
    }
}
