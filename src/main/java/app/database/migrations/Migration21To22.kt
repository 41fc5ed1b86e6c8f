/*
 * Moves to version 22 by creating ShowedChallengeLocal, which stores one challengeState per
 * challengeId; an existing table is left as it is.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration21To22 : Migration(21, 22) {
    override fun migrate(db: SupportSQLiteDatabase) {

        db.execSQL(
            //language=sqlite
            """CREATE TABLE IF NOT EXISTS `ShowedChallengeLocal` (`challengeId` INTEGER NOT NULL, `challengeState` INTEGER NOT NULL, PRIMARY KEY(`challengeId`))"""
        )
    }
}
