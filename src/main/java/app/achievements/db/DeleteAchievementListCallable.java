/*
 * Writes a list of achievements through the DAO's insert adapter in one transaction. Either every
 * row is inserted or replaced, or, if any insert throws, none of them is kept.
 */
package app.achievements.db;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAchievementListCallable implements Callable {
    public final AchievementDaoImpl dao;

    public final List<com.ixdevia.abookpro.local.data.achievements.AchievementLocal> achievements;

    public DeleteAchievementListCallable(final AchievementDaoImpl dao,
                                  final ArrayList<com.ixdevia.abookpro.local.data.achievements.AchievementLocal> achievements) {
        this.dao = dao;
        this.achievements = achievements;
    }

    @Override
    public final Object call() {
        dao.database.beginTransaction();
        try {
            dao.insertAdapter.insert(achievements);
            dao.database.setTransactionSuccessful();
            // Returning Unit.INSTANCE gives callers a non-null result that carries no data.
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
