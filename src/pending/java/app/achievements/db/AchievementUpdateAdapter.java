package app.achievements.db;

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
    public final String c() {
        // There are twelve placeholders. The first eleven mirror the insert column order, and the
        // twelfth is the WHERE key. OR ABORT stops this statement on a constraint failure.
        return "UPDATE OR ABORT `AchievementLocal` SET `typeId` = ?,`totalUnitCountByLevel` = ?,`maxLevel` = ?,`name` = ?,`description` = ?,`currentUnitCount` = ?,`progress` = ?,`currentLevel` = ?,`levelUpdated` = ?,`imageUrl` = ?,`smallImageUrl` = ? WHERE `typeId` = ?";
    }

    @Override
    public final void e(p4.f statement, final Object entity) {
        AchievementLocal value = (AchievementLocal) entity;
        statement.e0(1, value.getTypeId());
        String _tmp = MapConverter.mapToString(value.getTotalUnitCountByLevel());
        if (_tmp == null) {
            statement.W0(2);
        } else {
            statement.z(2, _tmp);
        }
        statement.e0(3, value.getMaxLevel());
        if (value.getName() == null) {
            statement.W0(4);
        } else {
            statement.z(4, value.getName());
        }
        if (value.getDescription() == null) {
            statement.W0(5);
        } else {
            statement.z(5, value.getDescription());
        }
        statement.e0(6, value.getCurrentUnitCount());
        // As in the insert adapter, the value comes first and the index second.
        statement.T0(value.getProgress(), 7);
        statement.e0(8, value.getCurrentLevel());
        final int _tmp_1 = value.getLevelUpdated() ? 1 : 0;
        statement.e0(9, _tmp_1);
        if (value.getImageUrl() == null) {
            statement.W0(10);
        } else {
            statement.z(10, value.getImageUrl());
        }
        if (value.getSmallImageUrl() == null) {
            statement.W0(11);
        } else {
            statement.z(11, value.getSmallImageUrl());
        }
        // Bound to the same typeId as index 1. The row is matched by its own id, and its key keeps
        // the same value.
        statement.e0(12, value.getTypeId());
    }
}
