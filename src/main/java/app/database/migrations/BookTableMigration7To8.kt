/*
 * Room migration from version 7 to 8 that rebuilds BookLocal by creating Temp with the target
 * columns, copying the rows over, dropping the old table and renaming Temp into its place. Only
 * serieid and seriename may be null, and id is the primary key. No step catches errors, so any
 * failing statement makes the migration throw.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class BookTableMigration7To8 : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {

        // Temp is created without IF NOT EXISTS, so a Temp table left over from an earlier attempt
        // makes this statement throw.
        database.execSQL(
            "CREATE TABLE `Temp` (" +
                "`id` INTEGER NOT NULL, " +
                "`title` TEXT NOT NULL, " +
                "`description` TEXT NOT NULL, " +
                "`imageUrl` TEXT NOT NULL, " +
                "`favorite` INTEGER NOT NULL, " +
                "`totalTime` INTEGER NOT NULL, " +
                "`readingProgress` REAL NOT NULL, " +
                "`timeCreated` INTEGER NOT NULL, " +
                "`serieid` INTEGER, " +
                "`seriename` TEXT, " +
                "`seriebookId` INTEGER NOT NULL, " +
                "`authorid` INTEGER NOT NULL, " +
                "`authorname` TEXT NOT NULL, " +
                "`authorbooksCount` INTEGER NOT NULL, " +
                "`authorbookId` INTEGER NOT NULL, " +
                "`readerid` INTEGER NOT NULL, " +
                "`readername` TEXT NOT NULL, " +
                "`readerbooksCount` INTEGER NOT NULL, " +
                "`readerbookId` INTEGER NOT NULL, " +
                "PRIMARY KEY(`id`)" +
                ")"
        )
        // Columns are copied by name. Any column of the old BookLocal that is not listed here is
        // lost when that table is dropped. A NULL in a column that is NOT NULL in Temp would make
        // this insert fail.
        database.execSQL(
            "INSERT INTO `Temp`(" +
                    "`id`, " +
                    "`title`, " +
                    "`description`, " +
                    "`imageUrl`, " +
                    "`favorite`, " +
                    "`totalTime`, " +
                    "`readingProgress`, " +
                    "`timeCreated`, " +
                    "`serieid`, " +
                    "`seriename`, " +
                    "`seriebookId`, " +
                    "`authorid`, " +
                    "`authorname`, " +
                    "`authorbooksCount`, " +
                    "`authorbookId`, " +
                    "`readerid`, " +
                    "`readername`, " +
                    "`readerbooksCount`, " +
                    "`readerbookId`" +
                    ") " +
                    "SELECT " +
                    "`id`, " +
                    "`title`, " +
                    "`description`, " +
                    "`imageUrl`, " +
                    "`favorite`, " +
                    "`totalTime`, " +
                    "`readingProgress`, " +
                    "`timeCreated`, " +
                    "`serieid`, " +
                    "`seriename`, " +
                    "`seriebookId`, " +
                    "`authorid`, " +
                    "`authorname`, " +
                    "`authorbooksCount`, " +
                    "`authorbookId`, " +
                    "`readerid`, " +
                    "`readername`, " +
                    "`readerbooksCount`, " +
                    "`readerbookId` " +
                    "FROM `BookLocal`"
        )
        // The drop must come after the copy, because from here on the rows exist only in Temp.
        database.execSQL("DROP TABLE `BookLocal`")
        // The rename puts the rebuilt table under the original name BookLocal, so later queries
        // against BookLocal see the new layout.
        database.execSQL("ALTER TABLE `Temp` RENAME TO `BookLocal`")
    }
}
