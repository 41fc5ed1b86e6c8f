package app.achievements.db;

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
    public final String c() {
        // OR REPLACE replaces a row that conflicts on a unique key instead of failing. The
        // placeholder order here fixes the indices bound in e().
        return "INSERT OR REPLACE INTO `AchievementLocal` (`typeId`,`totalUnitCountByLevel`,`maxLevel`,`name`,`description`,`currentUnitCount`,`progress`,`currentLevel`,`levelUpdated`,`imageUrl`,`smallImageUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void e(p4.f statement, final Object entity) {
        AchievementLocal value = (AchievementLocal) entity;
        // Indices 1 to 11 must follow the column list above. Shifting one binds every later value
        // to the wrong column.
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
        // Unlike the other calls, the value comes first and the index second.
        statement.T0(value.getProgress(), 7);
        statement.e0(8, value.getCurrentLevel());
        // Stored as 1 or 0. The readers treat any nonzero value as true.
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
    }
}
