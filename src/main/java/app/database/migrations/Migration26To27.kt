/*
 * Moves to version 27 by creating BookToSimilarBook, a link table whose composite key allows each
 * bookId and similarBookId pair only once.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration26To27 : Migration(26, 27) {
    override fun migrate(db: SupportSQLiteDatabase) {

        db.execSQL(
            //language=sqlite
            """CREATE TABLE IF NOT EXISTS `BookToSimilarBook` (`similarBookId` INTEGER NOT NULL ,`bookId` INTEGER NOT NULL,PRIMARY KEY(`bookId`, `similarBookId`))""".trimIndent()
        )
    }
}
