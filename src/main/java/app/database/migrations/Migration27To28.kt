/*
 * Moves to version 28 by dropping ReadingNow, BookWithGenre, BookWithAuthor and BookWithReader,
 * then creating the pair tables BookToGenre, BookToReader, BookToAuthor and UserWithGenre plus
 * ProfileEntity. AuthorLocal and ReaderLocal are emptied before each gains a created column, and
 * BookLocal gets authorcreated and readercreated.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration27To28 : Migration(27, 28) {
    override fun migrate(db: SupportSQLiteDatabase) {

        // IF EXISTS keeps each drop from failing on a database that never had the table.
        db.execSQL(
            //language=sqlite
            """DROP TABLE IF EXISTS `ReadingNow`""".trimIndent()
        )

        db.execSQL(
            //language=sqlite
            """DROP TABLE IF EXISTS `BookWithGenre`""".trimIndent()
        )

        db.execSQL(
            //language=sqlite
            """DROP TABLE IF EXISTS `BookWithAuthor`""".trimIndent()
        )

        db.execSQL(
            //language=sqlite
            """DROP TABLE IF EXISTS `BookWithReader`""".trimIndent()
        )

        // Composite primary keys let a book link to many genres, readers and authors while each
        // pair is stored once.
        db.execSQL(
            //language=sqlite
            """CREATE TABLE IF NOT EXISTS `BookToGenre` (`bookId` INTEGER NOT NULL ,`genreId` INTEGER NOT NULL,PRIMARY KEY(`bookId`, `genreId`))""".trimIndent()
        )

        db.execSQL(
            //language=sqlite
            """CREATE TABLE IF NOT EXISTS `BookToReader` (`bookId` INTEGER NOT NULL ,`readerId` INTEGER NOT NULL,PRIMARY KEY(`bookId`, `readerId`))""".trimIndent()
        )

        db.execSQL(
            //language=sqlite
            """CREATE TABLE IF NOT EXISTS `BookToAuthor` (`bookId` INTEGER NOT NULL ,`authorId` INTEGER NOT NULL,PRIMARY KEY(`bookId`, `authorId`))""".trimIndent()
        )

        // Same pair-key shape, for users and genres.
        db.execSQL(
            //language=sqlite
            """CREATE TABLE IF NOT EXISTS `UserWithGenre` (`userId` INTEGER NOT NULL ,`genreId` INTEGER NOT NULL,PRIMARY KEY(`userId`, `genreId`))""".trimIndent()
        )

        // Every ProfileEntity column is NOT NULL without a default, so each insert must set all
        // fifteen.
        db.execSQL(
            //language=sqlite
            """CREATE TABLE IF NOT EXISTS `ProfileEntity` (`lastName` TEXT NOT NULL, `winsCount` INTEGER NOT NULL, `loadedBookCount` INTEGER NOT NULL, `level` TEXT NOT NULL, `facebookId` INTEGER NOT NULL, `challengesCount` INTEGER NOT NULL, `rating` INTEGER NOT NULL, `avatar` TEXT NOT NULL, `userName` TEXT NOT NULL,`favoriteBookCount` INTEGER NOT NULL, `score` INTEGER NOT NULL, `id` INTEGER NOT NULL, `readingBookCount` INTEGER NOT NULL, `email` TEXT NOT NULL, `status` INTEGER NOT NULL,  PRIMARY KEY(`id`))""".trimIndent()
        )

        // All author and reader rows are removed, so the created columns added below start on
        // empty tables and no old row keeps the 0 default.
        db.execSQL(
            //language=sqlite
            """DELETE FROM AuthorLocal""".trimIndent()
        )
        db.execSQL(
            //language=sqlite
            """DELETE FROM ReaderLocal""".trimIndent()
        )

        db.execSQL(
            //language=sqlite
            """ALTER TABLE AuthorLocal ADD COLUMN created INTEGER DEFAULT 0 NOT NULL"""
        )
        db.execSQL(
            //language=sqlite
            """ALTER TABLE ReaderLocal ADD COLUMN created INTEGER DEFAULT 0 NOT NULL"""
        )
        // BookLocal rows are not cleared, so existing books get 0 in both new columns.
        db.execSQL(
            //language=sqlite
            """ALTER TABLE BookLocal ADD COLUMN authorcreated INTEGER DEFAULT 0 NOT NULL"""
        )
        db.execSQL(
            //language=sqlite
            """ALTER TABLE BookLocal ADD COLUMN readercreated INTEGER DEFAULT 0 NOT NULL"""
        )
    }
}
