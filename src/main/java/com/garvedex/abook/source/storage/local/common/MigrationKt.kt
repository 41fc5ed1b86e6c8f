/*
 * Builds the Room migrations that move the local database one schema version at a time, from 7 up
 * to 26, and registers them on a database builder. getMigrations gathers one Migration per step in
 * version order, and addAllMigration hands each one to the builder so Room can chain the steps
 * from the stored version to the target. Each step runs plain SQL through SupportSQLiteDatabase.
 * Most steps add NOT NULL columns with a DEFAULT so that existing rows stay valid, while the rest
 * create, empty, drop or rebuild tables.
 */
package com.garvedex.abook.source.storage.local.common

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Adds the migrations one by one in list order and returns the same builder, so it can be chained
 * with other builder calls; an empty list adds nothing.
 */
fun <T : RoomDatabase> RoomDatabase.Builder<T>.addAllMigration(migrations: List<Migration>): RoomDatabase.Builder<T> {
    migrations.forEach { addMigrations(it) }
    return this
}

/**
 * Each entry covers one version step, 7→8 through 25→26. Room joins adjacent steps into a path, so
 * a gap between two entries would leave no path across that version.
 */
fun getMigrations(): List<Migration> {
    return listOf(
        getMigration7(),
        getMigration8(),
        getMigration9(),
        getMigration10(),
        getMigration11(),
        getMigration12(),
        getMigration13(),
        getMigration14(),
        getMigration15(),
        getMigration16(),
        getMigration17(),
        getMigration18(),
        getMigration19(),
        getMigration20(),
        getMigration21(),
        getMigration22(),
        getMigration23(),
        getMigration24(),
        getMigration25()
    )
}

/**
 * Rebuilds BookLocal through a copy table, since SQLite cannot change column definitions in place.
 * The copy must finish before the drop, or the rows are lost. Only serieid and seriename accept
 * NULL; an old row holding NULL in any other listed column makes the INSERT fail, and the
 * migration fails with it.
 */
private fun getMigration7(): Migration {
    return object : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE `Temp` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `totalTime` INTEGER NOT NULL, `readingProgress` REAL NOT NULL, `timeCreated` INTEGER NOT NULL, `serieid` INTEGER, `seriename` TEXT, `seriebookId` INTEGER NOT NULL, `authorid` INTEGER NOT NULL, `authorname` TEXT NOT NULL, `authorbooksCount` INTEGER NOT NULL, `authorbookId` INTEGER NOT NULL, `readerid` INTEGER NOT NULL, `readername` TEXT NOT NULL, `readerbooksCount` INTEGER NOT NULL, `readerbookId` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            database.execSQL("INSERT INTO `Temp`(`id`, `title`, `description`, `imageUrl`, `favorite`, `totalTime`, `readingProgress`, `timeCreated`, `serieid`, `seriename`, `seriebookId`, `authorid`, `authorname`, `authorbooksCount`, `authorbookId`, `readerid`, `readername`, `readerbooksCount`, `readerbookId`) SELECT `id`, `title`, `description`, `imageUrl`, `favorite`, `totalTime`, `readingProgress`, `timeCreated`, `serieid`, `seriename`, `seriebookId`, `authorid`, `authorname`, `authorbooksCount`, `authorbookId`, `readerid`, `readername`, `readerbooksCount`, `readerbookId` FROM `BookLocal`")
            database.execSQL("DROP TABLE `BookLocal`")
            database.execSQL("ALTER TABLE `Temp` RENAME TO `BookLocal`")
        }
    }
}

/**
 * Any earlier BookTop is dropped, so its rows are discarded. The IF EXISTS lets this run whether
 * or not the table exists.
 */
private fun getMigration8(): Migration {
    return object : Migration(8, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("DROP TABLE IF EXISTS `BookTop`")
            database.execSQL("CREATE TABLE `BookTop` (`ratingPosition` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, PRIMARY KEY(`ratingPosition`))")
        }
    }
}

/**
 * Deletes every bookmark first, so no old row is left that would take the new trackId default.
 */
private fun getMigration9(): Migration {
    return object : Migration(9, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("DELETE FROM BookmarkLocal")
            database.execSQL("ALTER TABLE BookmarkLocal ADD COLUMN trackId INTEGER DEFAULT 0 NOT NULL")
        }
    }
}

/**
 * The primary key on bookId allows one progress row per book.
 */
private fun getMigration10(): Migration {
    return object : Migration(10, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE `BookProgressLocal` (`bookId` INTEGER NOT NULL, `trackNumber` INTEGER NOT NULL, `trackProgress` INTEGER NOT NULL, PRIMARY KEY(`bookId`))")
        }
    }
}

/**
 * LatestBook is recreated, while PopularBook is created only if it is missing. Both are then
 * emptied, so this step leaves the two tables empty whatever they held before.
 */
private fun getMigration11(): Migration {
    return object : Migration(11, 12) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("DROP TABLE IF EXISTS `LatestBook`")
            database.execSQL("CREATE TABLE `LatestBook` (`latestPosition` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, PRIMARY KEY(`latestPosition`))")
            database.execSQL("CREATE TABLE IF NOT EXISTS `PopularBook` (`popularPosition` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, PRIMARY KEY(`popularPosition`))")
            database.execSQL("DELETE FROM LatestBook")
            database.execSQL("DELETE FROM PopularBook")
        }
    }
}

/**
 * Existing books get totalSize -1.0.
 */
private fun getMigration12(): Migration {
    return object : Migration(12, 13) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE BookLocal ADD COLUMN totalSize REAL DEFAULT -1.0 NOT NULL")
        }
    }
}

/**
 * Existing BookWithCategory rows get timeCreated 1.
 */
private fun getMigration13(): Migration {
    return object : Migration(13, 14) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE BookWithCategory ADD COLUMN timeCreated INTEGER DEFAULT 1 NOT NULL")
        }
    }
}

/**
 * Existing progress rows get trackPercentPosition 0.
 */
private fun getMigration14(): Migration {
    return object : Migration(14, 15) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE BookProgressLocal ADD COLUMN trackPercentPosition INTEGER DEFAULT 0 NOT NULL")
        }
    }
}

/**
 * Existing bookmarks get createTime 0.
 */
private fun getMigration15(): Migration {
    return object : Migration(15, 16) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE BookmarkLocal ADD COLUMN createTime INTEGER DEFAULT 0 NOT NULL")
        }
    }
}

/**
 * Existing books get favoriteChangeTime 0.
 */
private fun getMigration16(): Migration {
    return object : Migration(16, 17) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE BookLocal ADD COLUMN favoriteChangeTime INTEGER DEFAULT 0 NOT NULL")
        }
    }
}

/**
 * Keyed by bookId, so each book has at most one readingCount, which starts at 0 when none is
 * given.
 */
private fun getMigration17(): Migration {
    return object : Migration(17, 18) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS 'ReadingNow' ('bookId' INTEGER NOT NULL, 'readingCount' INTEGER NOT NULL DEFAULT 0, PRIMARY KEY('bookId') )")
        }
    }
}

/**
 * Existing books get rate 0.0 and rateCount 1. BookRating is dropped and recreated, so it starts
 * empty. In SQLite, DOUBLE takes REAL affinity.
 */
private fun getMigration18(): Migration {
    return object : Migration(18, 19) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE BookLocal ADD COLUMN rate DOUBLE DEFAULT 0.0 NOT NULL")
            database.execSQL("ALTER TABLE BookLocal ADD COLUMN rateCount INTEGER DEFAULT 1 NOT NULL")
            database.execSQL("DROP TABLE IF EXISTS `BookRating`")
            database.execSQL("CREATE TABLE IF NOT EXISTS `BookRating` (`bookId` INTEGER NOT NULL, `rating` DOUBLE DEFAULT 0.0 NOT NULL, PRIMARY KEY(`bookId`))")
        }
    }
}

/**
 * BookSeriesAuthorLocal is keyed by authorId alone, so a second row for the same author conflicts
 * on the primary key even when its seriesId differs.
 */
private fun getMigration19(): Migration {
    return object : Migration(19, 20) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `BookSeriesLocal` (`id` INTEGER NOT NULL,`name` TEXT NOT NULL,`image` TEXT NOT NULL, `timeCreated` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            database.execSQL("CREATE TABLE IF NOT EXISTS `BookSeriesAuthorLocal` (`authorId` INTEGER NOT NULL,`name` TEXT NOT NULL, `seriesId` INTEGER NOT NULL, PRIMARY KEY(`authorId`))")
        }
    }
}

/**
 * All three new GenreLocal columns start at 0 for existing genres.
 */
private fun getMigration20(): Migration {
    return object : Migration(20, 21) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE GenreLocal ADD COLUMN isActive INTEGER DEFAULT 0 NOT NULL")
            database.execSQL("ALTER TABLE GenreLocal ADD COLUMN count INTEGER DEFAULT 0 NOT NULL")
            database.execSQL("ALTER TABLE GenreLocal ADD COLUMN winCount INTEGER DEFAULT 0 NOT NULL")
        }
    }
}

/**
 * Keyed by challengeId, so each challenge keeps one stored state.
 */
private fun getMigration21(): Migration {
    return object : Migration(21, 22) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `ShowedChallengeLocal` (`challengeId` INTEGER NOT NULL, `challengeState` INTEGER NOT NULL, PRIMARY KEY(`challengeId`))")
        }
    }
}

/**
 * Existing bookmarks get isSync 0.
 */
private fun getMigration22(): Migration {
    return object : Migration(22, 23) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE BookmarkLocal ADD COLUMN isSync INTEGER DEFAULT 0 NOT NULL")
        }
    }
}

/**
 * Existing books get reviewCount 0.
 */
private fun getMigration23(): Migration {
    return object : Migration(23, 24) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE BookLocal ADD COLUMN reviewCount INTEGER DEFAULT 0 NOT NULL")
        }
    }
}

/**
 * Existing progress rows get 0 in both new columns. MyBookLocale is created only if it is missing,
 * keyed by id.
 */
private fun getMigration24(): Migration {
    return object : Migration(24, 25) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE BookProgressLocal ADD COLUMN totalProgressPercent REAL DEFAULT 0 NOT NULL")
            database.execSQL("ALTER TABLE BookProgressLocal ADD COLUMN type INTEGER DEFAULT 0 NOT NULL")
            database.execSQL("CREATE TABLE IF NOT EXISTS `MyBookLocale` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `imageUrl` TEXT NOT NULL,`author` TEXT NOT NULL, `reader` TEXT NOT NULL, `totalTime` INTEGER NOT NULL, `totalSize` REAL NOT NULL, `uri` TEXT NOT NULL,`series` TEXT NOT NULL,`timeCreated` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        }
    }
}

/**
 * Existing BookLocal and AuthorLocal rows take the empty-string default in the new columns.
 */
private fun getMigration25(): Migration {
    return object : Migration(25, 26) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE BookLocal ADD COLUMN authorurl TEXT DEFAULT '' NOT NULL")
            database.execSQL("ALTER TABLE AuthorLocal ADD COLUMN url TEXT DEFAULT '' NOT NULL")
        }
    }
}
