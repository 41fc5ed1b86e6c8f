/*
 * Updates an existing AchievementLocal row from an achievement object. createQuery sets all eleven
 * columns and picks the row by typeId. bind fills parameters 1 to 11 in that column order, then
 * parameter 12 for the WHERE clause. The map goes through MapConverter to text and the boolean
 * becomes 1 or 0, as on the insert path.
 */
package app.achievements.db;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;

import com.ixdevia.abookpro.local.common.MapConverter;
import com.ixdevia.abookpro.local.data.achievements.AchievementLocal;
import com.ixdevia.abookpro.local.database.AbookDatabase;

public final class AchievementUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final AchievementDaoImpl dao;

    public AchievementUpdateAdapter(final AchievementDaoImpl dao, final AbookDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // OR ABORT stops this statement and undoes its changes if a constraint fails. A typeId
        // that matches no row updates nothing and raises no error.
        return "UPDATE OR ABORT `AchievementLocal` SET `typeId` = ?,`totalUnitCountByLevel` = ?,`maxLevel` = ?,`name` = ?,`description` = ?,`currentUnitCount` = ?,`progress` = ?,`currentLevel` = ?,`levelUpdated` = ?,`imageUrl` = ?,`smallImageUrl` = ? WHERE `typeId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, final Object entity) {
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
        // The WHERE parameter reuses the entity's own typeId, so parameter 1 rewrites the key to
        // the value it already has. For example, typeId 7 touches only the row whose typeId is 7.
        statement.bindLong(12, value.getTypeId());
    }
}
