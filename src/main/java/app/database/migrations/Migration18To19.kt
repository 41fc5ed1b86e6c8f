package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

//Adding two new column:
// Table BookLocal:
//          rate DOUBLE DEFAULT 0.0 NOT NULL;
//          rateCount INTEGER DEFAULT 1 NOT NULL;
// Table BookRating:
//          rating DOUBLE DEFAULT 0.0 NOT NULL
class Migration18To19 : Migration(18, 19) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            //language=sqlite
            """ALTER TABLE BookLocal ADD COLUMN rate DOUBLE DEFAULT 0.0 NOT NULL"""
        )
        // Existing books get rateCount 1, while rate starts at 0.0.
        db.execSQL(
            //language=sqlite
            """ALTER TABLE BookLocal ADD COLUMN rateCount INTEGER DEFAULT 1 NOT NULL"""
        )
        // Dropping and recreating BookRating loses every stored rating, whatever its old schema
        // was.
        db.execSQL(
            //language=sqlite
            """DROP TABLE IF EXISTS `BookRating`""".trimIndent()
        )
        db.execSQL(
            //language=sqlite
            """CREATE TABLE IF NOT EXISTS `BookRating` (`bookId` INTEGER NOT NULL, `rating` DOUBLE DEFAULT 0.0 NOT NULL, PRIMARY KEY(`bookId`))"""
        )
    }
}
