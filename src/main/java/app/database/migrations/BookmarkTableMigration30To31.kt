/*
 * Room migration from 30 to 31 that rebuilds BookmarkLocal with the same seven columns and id as
 * primary key. It copies the rows out to temp, drops and recreates BookmarkLocal, copies them
 * back, then drops temp. All steps share one try, so an error at any step is logged via Timber and
 * the method returns normally.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

class BookmarkTableMigration30To31 : Migration(30, 31) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            // This clears any temp table left by an earlier run, so the copy below starts from an
            // empty table.
            database.execSQL("DROP TABLE IF EXISTS `temp`")

            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `temp` (" +
                        "`id` INTEGER NOT NULL, " +
                        "`bookId` INTEGER NOT NULL, " +
                        "`trackUrl` TEXT NOT NULL, " +
                        "`time` INTEGER NOT NULL, " +
                        "`text` TEXT NOT NULL, " +
                        "`trackId` INTEGER NOT NULL, " +
                        "`createTime` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`id`)" +
                        ")"
            )

            database.execSQL(
                "INSERT INTO `temp` (`id`, `bookId`, `trackUrl`, `time`, `text`, `trackId`, `createTime`) " +
                        "SELECT `id`, `bookId`, `trackUrl`, `time`, `text`, `trackId`, `createTime` FROM `BookmarkLocal`"
            )

            // After this drop, the bookmark rows exist only in temp until the copy back below.
            database.execSQL("DROP TABLE `BookmarkLocal`")

            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `BookmarkLocal` (" +
                        "`id` INTEGER NOT NULL, " +
                        "`bookId` INTEGER NOT NULL, " +
                        "`trackUrl` TEXT NOT NULL, " +
                        "`time` INTEGER NOT NULL, " +
                        "`text` TEXT NOT NULL, " +
                        "`trackId` INTEGER NOT NULL, " +
                        "`createTime` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`id`)" + ")"
            )

            database.execSQL("INSERT INTO `BookmarkLocal` (`id`, `bookId`, `trackUrl`, `time`, `text`, `trackId`, `createTime`) SELECT `id`, `bookId`, `trackUrl`, `time`, `text`, `trackId`, `createTime` FROM `temp`")

            database.execSQL("DROP TABLE `temp`")

        } catch (e: Throwable) {
            Timber.e(e)
        }
    }
}
