package localsource

import app.achievements.db.AchievementDao

/**
 * The local store of achievements, as the achievements repository reads and writes it.
 */
interface AchievementsLocalStore {
    val dao: AchievementDao
}
