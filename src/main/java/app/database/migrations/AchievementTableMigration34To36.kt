/*
 * Room migration from schema 34 directly to 36 that creates the AchievementLocal table, keyed by
 * typeId, with every column NOT NULL. It copies or changes no rows.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

/**
 * The migration spans versions 34 to 36 in one step, so this class makes no separate change for
 * version 35.
 */
class AchievementTableMigration34To36 : Migration(34, 36) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            // IF NOT EXISTS keeps an existing table. Failures go to Timber.e and the migration
            // still returns normally.
            database.execSQL("CREATE TABLE IF NOT EXISTS `AchievementLocal` (" +
                    "`typeId` INTEGER NOT NULL, " +
                    "`totalUnitCountByLevel` TEXT NOT NULL, " +
                    "`maxLevel` INTEGER NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`description` TEXT NOT NULL, " +
                    "`currentUnitCount` INTEGER NOT NULL, " +
                    "`progress` REAL NOT NULL, " +
                    "`currentLevel` INTEGER NOT NULL, " +
                    "`levelUpdated` INTEGER NOT NULL, " +
                    "`imageUrl` TEXT NOT NULL, " +
                    "`smallImageUrl` TEXT NOT NULL, " +
                    "PRIMARY KEY(`typeId`))")
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }
}
