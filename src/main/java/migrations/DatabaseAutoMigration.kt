package migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The step from 31 to 32: BookmarkLocal gains `isSync` (whether the bookmark has been sent to the
 * server). Existing rows are taken as not sent yet.
 */
class DatabaseAutoMigration : Migration(31, 32) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE `BookmarkLocal` ADD COLUMN `isSync` INTEGER NOT NULL DEFAULT false")
    }
}
