package localsource

import app.achievements.db.AchievementDao

/** The achievements repository's local side: the achievements table, read and written through its DAO. */
class AchievementsLocalStore(val dao: AchievementDao)
