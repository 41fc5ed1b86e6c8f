/*
 * Writes a single achievement through the DAO's insert adapter, inside a transaction that commits
 * only once setTransactionSuccessful has run. An exception from insert skips that call, so
 * endTransaction rolls the write back. The call returns Unit.INSTANCE.
 */
package app.achievements.db;

import com.ixdevia.abookpro.local.data.achievements.AchievementLocal;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAchievementCallable implements Callable {
    public final AchievementDaoImpl dao;

    public final AchievementLocal achievement;

    public DeleteAchievementCallable(final AchievementDaoImpl dao, final AchievementLocal
            achievement) {
        this.dao = dao;
        this.achievement = achievement;
    }

    @Override
    public final Object call() {
        dao.database.beginTransaction();
        try {
            dao.insertAdapter.insert(achievement);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
