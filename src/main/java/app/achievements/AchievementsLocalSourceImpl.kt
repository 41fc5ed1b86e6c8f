package app.achievements

import app.achievements.db.AchievementDao
import localsource.AchievementsLocalStore

/**
 * Achievements kept in the app database.
 */
class AchievementsLocalSourceImpl(
    override val dao: AchievementDao,
) : AchievementsLocalStore
