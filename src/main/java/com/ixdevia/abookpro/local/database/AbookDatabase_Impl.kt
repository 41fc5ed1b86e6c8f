/*
 * Supplies the concrete AbookDatabase: it describes a 26-table SQLite schema, opens the file
 * through a RoomOpenHelper and hands out one lazily built DAO of each kind. createOpenHelper wraps
 * a Delegate whose createAllTables, dropAllTables, onOpen, onPreMigrate and onValidateSchema are
 * called back as the file is created, migrated or opened. The resulting helper comes from the
 * factory carried in the DatabaseConfiguration. The same table names appear in the CREATE
 * statements, the DROP statements, the clearAllTables array, the invalidation tracker and the
 * expected descriptions in onValidateSchema, so a table or column change has to be made in all of
 * them together. The DAO getters lock on this instance and cache their results in the volatile
 * fields.
 */
package com.ixdevia.abookpro.local.database

import app.achievements.db.AchievementDao
import app.achievements.db.AchievementDaoImpl

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import com.ixdevia.abookpro.local.datasource.author.AuthorDao
import com.ixdevia.abookpro.local.datasource.author.AuthorDaoImpl
import com.ixdevia.abookpro.local.datasource.book.BookDao
import com.ixdevia.abookpro.local.datasource.book.BookDaoImpl
import com.ixdevia.abookpro.local.datasource.bookSeries.BookSeriesDao
import com.ixdevia.abookpro.local.datasource.bookSeries.BookSeriesDaoImpl
import com.ixdevia.abookpro.local.datasource.bookmark.BookmarkDao
import com.ixdevia.abookpro.local.datasource.bookmark.BookmarkDaoImpl
import com.ixdevia.abookpro.local.datasource.genre.GenreDao
import com.ixdevia.abookpro.local.datasource.genre.GenreDaoImpl
import com.ixdevia.abookpro.local.datasource.mybook.MyBookDao
import com.ixdevia.abookpro.local.datasource.mybook.MyBookDaoImpl
import com.ixdevia.abookpro.local.datasource.profile.ProfileDao
import com.ixdevia.abookpro.local.datasource.profile.ProfileDaoImpl
import com.ixdevia.abookpro.local.datasource.reader.ReaderDao
import com.ixdevia.abookpro.local.datasource.reader.ReaderDaoImpl

import app.downloads.room.DownloadBookDao
import app.downloads.room.DownloadBookDaoImpl

import java.util.Collections

import migrations.DatabaseAutoMigration

import o4.a_2
import o4.a_2.a_3

import topbooks.TopBookDao

/**
 * Fills in the abstract hooks of AbookDatabase. Room calls createOpenHelper,
 * createInvalidationTracker and the auto-migration and type-converter queries while building the
 * database, and the DAO getters pass this instance to each DAO implementation they create.
 */
class AbookDatabase_Impl : AbookDatabase() {
    // DAO instances, created on first use under double-checked locking on this database.
    @Volatile
    @JvmField
    var genreDao: GenreDaoImpl? = null

    /**
     * Backs bookDao(). It stays null until that getter first runs, and then keeps the BookDaoImpl
     * that bookDao() returns on every later call.
     */
    @Volatile
    @JvmField
    var bookDao: BookDaoImpl? = null

    /**
     * Backs bookSeriesDao(). It is null until the first call and holds a single BookSeriesDaoImpl
     * afterwards.
     */
    @Volatile
    @JvmField
    var bookSeriesDao: BookSeriesDaoImpl? = null

    /**
     * Backs bookmarkDao(). It is filled once, under the lock on this database.
     */
    @Volatile
    @JvmField
    var bookmarkDao: BookmarkDaoImpl? = null

    /**
     * Backs authorDao(). It is null until first use.
     */
    @Volatile
    @JvmField
    var authorDao: AuthorDaoImpl? = null

    /**
     * Backs myBookDao(). The lower-case b in the field name differs from the getter's name.
     */
    @Volatile
    @JvmField
    var mybookDao: MyBookDaoImpl? = null

    /**
     * Backs readerDao(). It is filled on first use.
     */
    @Volatile
    @JvmField
    var readerDao: ReaderDaoImpl? = null

    /**
     * Backs profileDao(). It is filled on first use.
     */
    @Volatile
    @JvmField
    var profileDao: ProfileDaoImpl? = null

    /**
     * Holds the DownloadBookDaoImpl returned by downloadBookDao(), under the name listeningDao.
     */
    @Volatile
    @JvmField
    var listeningDao: DownloadBookDaoImpl? = null

    /**
     * Holds the AchievementDaoImpl returned by achievementDao().
     */
    @Volatile
    @JvmField
    var challengeDao: AchievementDaoImpl? = null

    /**
     * Builds the database opener. A RoomOpenHelper carrying the schema delegate and two identity
     * hashes becomes the open callback, and the factory from config turns that callback, the
     * context and the file name into the SupportSQLiteOpenHelper that Room then uses.
     */
    public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The Delegate receives 36 as the schema version, which the open helper compares with the
        // version stored in the file to decide between creating, upgrading or just opening. The
        // two strings after the delegate are identity hashes checked against room_master_table,
        // and the first one must equal the value that createAllTables writes there.
        val callback =
            RoomOpenHelper(config, object : RoomOpenHelper.Delegate(36) {
                // Called for a file that has no schema yet, and again after dropAllTables during a
                // destructive migration. IF NOT EXISTS keeps a repeated run from failing on tables
                // that already exist.
                public override fun createAllTables(db: SupportSQLiteDatabase) {
                    // GenreLocal keys on id alone. A second row with the same id collides on the
                    // key, while bookId may repeat across genres.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `GenreLocal` (`id` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `name` TEXT NOT NULL, `image` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `count` INTEGER NOT NULL, `winCount` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                    // BookLocal is one wide row per book: the serie*, author* and reader* columns
                    // hold one series, one author and one reader inline beside the book's own
                    // fields. Of all 27 columns, only serieid and seriename may be NULL, so a book
                    // with no series leaves just those two empty while seriebookId still needs a
                    // value.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `BookLocal` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `rate` REAL NOT NULL, `rateCount` INTEGER NOT NULL, `reviewCount` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `totalTime` INTEGER NOT NULL, `totalSize` REAL NOT NULL, `readingProgress` REAL NOT NULL, `timeCreated` INTEGER NOT NULL, `favoriteChangeTime` INTEGER NOT NULL, `serieid` INTEGER, `seriename` TEXT, `seriebookId` INTEGER NOT NULL, `authorid` INTEGER NOT NULL, `authorname` TEXT NOT NULL, `authorbooksCount` INTEGER NOT NULL, `authorbookId` INTEGER NOT NULL, `authorurl` TEXT NOT NULL, `authorcreated` INTEGER NOT NULL, `readerid` INTEGER NOT NULL, `readername` TEXT NOT NULL, `readerbooksCount` INTEGER NOT NULL, `readerbookId` INTEGER NOT NULL, `readercreated` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                    // The key column here is a nullable INTEGER. SQLite treats a single INTEGER
                    // primary key as the rowid, so inserting a NULL id gets the next free number
                    // instead of storing NULL.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `SerieLocal` (`id` INTEGER, `name` TEXT, `bookId` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                    // AuthorLocal keeps one row per id; booksCount and bookId are ordinary values,
                    // not keys.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `AuthorLocal` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `booksCount` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `url` TEXT NOT NULL, `created` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                    // ReaderLocal has the same shape as AuthorLocal minus the url column, again
                    // with one row per id.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `ReaderLocal` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `booksCount` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `created` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                    // The composite key lets a book sit in many categories and a category hold
                    // many books, but a given (bookId, categoryId) pair can be stored only once.
                    // timeCreated is the only non-key column.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `BookWithCategory` (`bookId` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `timeCreated` INTEGER NOT NULL, PRIMARY KEY(`bookId`, `categoryId`))")
                    // TrackLocal is the only table that declares a foreign key. Once enforcement
                    // is on, each track's bookId must name an existing BookLocal id. Deleting book
                    // 5 also deletes its tracks, and changing a book's id rewrites the tracks'
                    // bookId to match.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `TrackLocal` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `bookId` INTEGER NOT NULL, `time` INTEGER NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`bookId`) REFERENCES `BookLocal`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                    // A pure link table: a book may have several genres, each (bookId, genreId)
                    // pair once. Nothing ties these ids to BookLocal or GenreLocal at the database
                    // level.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `BookToGenre` (`bookId` INTEGER NOT NULL, `genreId` INTEGER NOT NULL, PRIMARY KEY(`bookId`, `genreId`))")
                    // isSync has DEFAULT false, so an insert that omits it gets the default.
                    // onValidateSchema expects exactly the text false as this column's default, so
                    // the two must change together.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `BookmarkLocal` (`id` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `trackUrl` TEXT NOT NULL, `time` INTEGER NOT NULL, `text` TEXT NOT NULL, `trackId` INTEGER NOT NULL, `isSync` INTEGER NOT NULL DEFAULT false, `createTime` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                    // Same link shape as BookToGenre, pairing books with authors. With no foreign
                    // key, removing an AuthorLocal row leaves its links in place.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `BookToAuthor` (`bookId` INTEGER NOT NULL, `authorId` INTEGER NOT NULL, PRIMARY KEY(`bookId`, `authorId`))")
                    // Links books to readers under the same composite-key rule: a repeated pair is
                    // rejected, while many readers per book are allowed.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `BookToReader` (`bookId` INTEGER NOT NULL, `readerId` INTEGER NOT NULL, PRIMARY KEY(`bookId`, `readerId`))")
                    // BookTop keys on ratingPosition rather than bookId, so each position holds
                    // one book while the same book may fill several positions. Writing book 9 at
                    // position 3 when position 3 is already taken conflicts on the key.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `BookTop` (`bookId` INTEGER NOT NULL, `ratingPosition` INTEGER NOT NULL, PRIMARY KEY(`ratingPosition`))")
                    // LatestBook follows the BookTop pattern, with latestPosition as the key.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `LatestBook` (`bookId` INTEGER NOT NULL, `latestPosition` INTEGER NOT NULL, PRIMARY KEY(`latestPosition`))")
                    // PopularBook likewise keys on popularPosition, so each slot holds one entry.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `PopularBook` (`bookId` INTEGER NOT NULL, `popularPosition` INTEGER NOT NULL, PRIMARY KEY(`popularPosition`))")
                    // One row per bookId, so a second insert for the same book collides on the
                    // key. totalProgressPercent is REAL while trackPercentPosition is INTEGER, so
                    // only the former keeps fractions.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `BookProgressLocal` (`bookId` INTEGER NOT NULL, `trackNumber` INTEGER NOT NULL, `trackProgress` INTEGER NOT NULL, `trackPercentPosition` INTEGER NOT NULL, `totalProgressPercent` REAL NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`bookId`))")
                    // At most one rating per book, stored as REAL.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `BookRating` (`bookId` INTEGER NOT NULL, `rating` REAL NOT NULL, PRIMARY KEY(`bookId`))")
                    // BookSeriesLocal is separate from SerieLocal. Its id may not be NULL, and it
                    // also carries image and timeCreated.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `BookSeriesLocal` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `image` TEXT NOT NULL, `timeCreated` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                    // Keyed on authorId alone, so each author has at most one row and therefore
                    // one seriesId. A second series for the same author collides.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `BookSeriesAuthorLocal` (`authorId` INTEGER NOT NULL, `seriesId` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`authorId`))")
                    // One challengeState per challengeId; a repeated id collides on the key.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `ShowedChallengeLocal` (`challengeId` INTEGER NOT NULL, `challengeState` INTEGER NOT NULL, PRIMARY KEY(`challengeId`))")
                    // MyBookLocale stands apart from BookLocal: author, reader and series are
                    // single required TEXT columns here rather than inline column groups, and uri
                    // is required too.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `MyBookLocale` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `author` TEXT NOT NULL, `reader` TEXT NOT NULL, `uri` TEXT NOT NULL, `series` TEXT NOT NULL, `totalTime` INTEGER NOT NULL, `totalSize` REAL NOT NULL, `timeCreated` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                    // Pairs are directed: storing (1, 2) says nothing about (2, 1), which needs
                    // its own row.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `BookToSimilarBook` (`bookId` INTEGER NOT NULL, `similarBookId` INTEGER NOT NULL, PRIMARY KEY(`bookId`, `similarBookId`))")
                    // All fifteen columns are NOT NULL, so every profile row must supply each
                    // value, facebookId included.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `ProfileEntity` (`id` INTEGER NOT NULL, `email` TEXT NOT NULL, `userName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `avatar` TEXT NOT NULL, `score` INTEGER NOT NULL, `level` TEXT NOT NULL, `status` INTEGER NOT NULL, `facebookId` INTEGER NOT NULL, `challengesCount` INTEGER NOT NULL, `winsCount` INTEGER NOT NULL, `rating` INTEGER NOT NULL, `readingBookCount` INTEGER NOT NULL, `favoriteBookCount` INTEGER NOT NULL, `loadedBookCount` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                    // Links user ids to genre ids, each pair at most once.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `UserWithGenre` (`userId` INTEGER NOT NULL, `genreId` INTEGER NOT NULL, PRIMARY KEY(`userId`, `genreId`))")
                    // ListeningBook has the same shape as LatestBook, down to the column name
                    // latestPosition, and keys on that position rather than on bookId.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `ListeningBook` (`bookId` INTEGER NOT NULL, `latestPosition` INTEGER NOT NULL, PRIMARY KEY(`latestPosition`))")
                    // One download row per book. bytesTotal and bytesDownloaded are INTEGER
                    // columns, which SQLite stores as signed integers of up to 64 bits.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadBookLocal` (`bookId` INTEGER NOT NULL, `bytesTotal` INTEGER NOT NULL, `bytesDownloaded` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`bookId`))")
                    // AchievementLocal keys on typeId. totalUnitCountByLevel is held as a single
                    // TEXT value rather than as separate rows.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `AchievementLocal` (`typeId` INTEGER NOT NULL, `totalUnitCountByLevel` TEXT NOT NULL, `maxLevel` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `currentUnitCount` INTEGER NOT NULL, `progress` REAL NOT NULL, `currentLevel` INTEGER NOT NULL, `levelUpdated` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, `smallImageUrl` TEXT NOT NULL, PRIMARY KEY(`typeId`))")
                    // room_master_table is created alongside the app tables but is absent from
                    // dropAllTables, clearAllTables and the invalidation tracker, so it survives
                    // all three.
                    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                    // INSERT OR REPLACE overwrites any earlier row with the same id, so rerunning
                    // createAllTables still leaves exactly one stored hash.
                    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2d2edae4013f37be475d0f3b32de10bb')")
                }

                // Removes the 26 app tables during a destructive migration, after which
                // createAllTables rebuilds them. IF EXISTS keeps it from failing on a partly built
                // file, and room_master_table is left in place.
                public override fun dropAllTables(db: SupportSQLiteDatabase) {
                    db.execSQL("DROP TABLE IF EXISTS `GenreLocal`")
                    db.execSQL("DROP TABLE IF EXISTS `BookLocal`")
                    db.execSQL("DROP TABLE IF EXISTS `SerieLocal`")
                    db.execSQL("DROP TABLE IF EXISTS `AuthorLocal`")
                    db.execSQL("DROP TABLE IF EXISTS `ReaderLocal`")
                    db.execSQL("DROP TABLE IF EXISTS `BookWithCategory`")
                    db.execSQL("DROP TABLE IF EXISTS `TrackLocal`")
                    db.execSQL("DROP TABLE IF EXISTS `BookToGenre`")
                    db.execSQL("DROP TABLE IF EXISTS `BookmarkLocal`")
                    db.execSQL("DROP TABLE IF EXISTS `BookToAuthor`")
                    db.execSQL("DROP TABLE IF EXISTS `BookToReader`")
                    db.execSQL("DROP TABLE IF EXISTS `BookTop`")
                    db.execSQL("DROP TABLE IF EXISTS `LatestBook`")
                    db.execSQL("DROP TABLE IF EXISTS `PopularBook`")
                    db.execSQL("DROP TABLE IF EXISTS `BookProgressLocal`")
                    db.execSQL("DROP TABLE IF EXISTS `BookRating`")
                    db.execSQL("DROP TABLE IF EXISTS `BookSeriesLocal`")
                    db.execSQL("DROP TABLE IF EXISTS `BookSeriesAuthorLocal`")
                    db.execSQL("DROP TABLE IF EXISTS `ShowedChallengeLocal`")
                    db.execSQL("DROP TABLE IF EXISTS `MyBookLocale`")
                    db.execSQL("DROP TABLE IF EXISTS `BookToSimilarBook`")
                    db.execSQL("DROP TABLE IF EXISTS `ProfileEntity`")
                    db.execSQL("DROP TABLE IF EXISTS `UserWithGenre`")
                    db.execSQL("DROP TABLE IF EXISTS `ListeningBook`")
                    db.execSQL("DROP TABLE IF EXISTS `DownloadBookLocal`")
                    db.execSQL("DROP TABLE IF EXISTS `AchievementLocal`")
                }

                // Runs after createAllTables on a brand-new file; Room itself tells the registered
                // callbacks.
                public override fun onCreate(db: SupportSQLiteDatabase) {
                }

                // SQLite enforces foreign keys per connection, and enforcement is off by default.
                // Switching it on here is what makes the TrackLocal cascade and its check against
                // BookLocal take effect.
                public override fun onOpen(db: SupportSQLiteDatabase) {
                    // The invalidation tracker is initialised on this connection before any user
                    // onOpen callback receives the database.
                    db.execSQL("PRAGMA foreign_keys = ON")
                    internalInitInvalidationTracker(db)
                }

                // Nothing runs after migrations here; the schema check itself lives in
                // onValidateSchema.
                public override fun onPostMigrate(db: SupportSQLiteDatabase) {
                }

                // Runs before any migration step touches the tables.
                public override fun onPreMigrate(db: SupportSQLiteDatabase) {
                    // Clears Room's FTS content-sync triggers before the migration steps run.
                    dropFtsSyncTriggers(db)
                }

                // Compares each of the 26 tables with the description built here, in the same
                // order as createAllTables, and returns at the first difference. Only when every
                // table matches does it reach the final valid result. RoomOpenHelper calls it
                // after creating or migrating the file and treats a false result as a failed open.
                public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                    // Column maps are sized to their column count, 7 here, and keyed by column
                    // name. In each entry the first argument is 1 for id, the PRIMARY KEY column,
                    // and 0 for the rest. Next come the name, the SQL type and the default (null
                    // when none), and the last argument is true for every NOT NULL column.
                    val _columnsGenreLocal = HashMap<String, a_3>(7)
                    _columnsGenreLocal.put("id", a_3(1, 1, "id", "INTEGER", null, true))
                    _columnsGenreLocal.put("bookId", a_3(0, 1, "bookId", "INTEGER", null, true))
                    _columnsGenreLocal.put("name", a_3(0, 1, "name", "TEXT", null, true))
                    _columnsGenreLocal.put("image", a_3(0, 1, "image", "TEXT", null, true))
                    _columnsGenreLocal.put("isActive", a_3(0, 1, "isActive", "INTEGER", null, true))
                    _columnsGenreLocal.put("count", a_3(0, 1, "count", "INTEGER", null, true))
                    _columnsGenreLocal.put("winCount", a_3(0, 1, "winCount", "INTEGER", null, true))
                    // Both sets are empty, in line with the CREATE statement, which declares no
                    // foreign key or index for GenreLocal.
                    val _foreignKeysGenreLocal = HashSet<a_2.b_2>(0)
                    val _indicesGenreLocal = HashSet<a_2.d_2>(0)
                    // The expected value combines the table name, the column map and the two sets.
                    val _infoGenreLocal = a_2("GenreLocal", _columnsGenreLocal,
                            _foreignKeysGenreLocal, _indicesGenreLocal)
                    // a_2.a is called with this connection and the table name, and its result is
                    // compared with the expected value through equals.
                    val _existingGenreLocal = a_2.a(db, "GenreLocal")
                    if (!_infoGenreLocal.equals(_existingGenreLocal)) {
                        // On a mismatch, the message names the table and its entity class, then
                        // prints the Expected and Found descriptions on separate lines, so a
                        // failed open shows both side by side.
                        return validationResult(
                                "GenreLocal(com.ixdevia.abookpro.local.data.GenreLocal).\n" +
                                        " Expected:\n" + _infoGenreLocal + "\n" +
                                        " Found:\n" + _existingGenreLocal, false)
                    }
                    // 27 entries, the same count as BookLocal's CREATE statement, so an added or
                    // renamed column must appear in both places.
                    val _columnsBookLocal = HashMap<String, a_3>(27)
                    _columnsBookLocal.put("id", a_3(1, 1, "id", "INTEGER", null, true))
                    _columnsBookLocal.put("title", a_3(0, 1, "title", "TEXT", null, true))
                    _columnsBookLocal.put("description", a_3(0, 1, "description", "TEXT", null, true))
                    _columnsBookLocal.put("imageUrl", a_3(0, 1, "imageUrl", "TEXT", null, true))
                    _columnsBookLocal.put("rate", a_3(0, 1, "rate", "REAL", null, true))
                    _columnsBookLocal.put("rateCount", a_3(0, 1, "rateCount", "INTEGER", null, true))
                    _columnsBookLocal.put("reviewCount", a_3(0, 1, "reviewCount", "INTEGER", null, true))
                    _columnsBookLocal.put("favorite", a_3(0, 1, "favorite", "INTEGER", null, true))
                    _columnsBookLocal.put("totalTime", a_3(0, 1, "totalTime", "INTEGER", null, true))
                    _columnsBookLocal.put("totalSize", a_3(0, 1, "totalSize", "REAL", null, true))
                    _columnsBookLocal.put("readingProgress", a_3(0, 1, "readingProgress", "REAL", null, true))
                    _columnsBookLocal.put("timeCreated", a_3(0, 1, "timeCreated", "INTEGER", null, true))
                    _columnsBookLocal.put("favoriteChangeTime", a_3(0, 1, "favoriteChangeTime", "INTEGER", null, true))
                    // serieid and seriename end with false, matching the two columns that the
                    // CREATE statement leaves nullable; every other BookLocal entry ends with
                    // true.
                    _columnsBookLocal.put("serieid", a_3(0, 1, "serieid", "INTEGER", null, false))
                    _columnsBookLocal.put("seriename", a_3(0, 1, "seriename", "TEXT", null, false))
                    _columnsBookLocal.put("seriebookId", a_3(0, 1, "seriebookId", "INTEGER", null, true))
                    _columnsBookLocal.put("authorid", a_3(0, 1, "authorid", "INTEGER", null, true))
                    _columnsBookLocal.put("authorname", a_3(0, 1, "authorname", "TEXT", null, true))
                    _columnsBookLocal.put("authorbooksCount", a_3(0, 1, "authorbooksCount", "INTEGER", null, true))
                    _columnsBookLocal.put("authorbookId", a_3(0, 1, "authorbookId", "INTEGER", null, true))
                    _columnsBookLocal.put("authorurl", a_3(0, 1, "authorurl", "TEXT", null, true))
                    _columnsBookLocal.put("authorcreated", a_3(0, 1, "authorcreated", "INTEGER", null, true))
                    _columnsBookLocal.put("readerid", a_3(0, 1, "readerid", "INTEGER", null, true))
                    _columnsBookLocal.put("readername", a_3(0, 1, "readername", "TEXT", null, true))
                    _columnsBookLocal.put("readerbooksCount", a_3(0, 1, "readerbooksCount", "INTEGER", null, true))
                    _columnsBookLocal.put("readerbookId", a_3(0, 1, "readerbookId", "INTEGER", null, true))
                    _columnsBookLocal.put("readercreated", a_3(0, 1, "readercreated", "INTEGER", null, true))
                    val _foreignKeysBookLocal = HashSet<a_2.b_2>(0)
                    val _indicesBookLocal = HashSet<a_2.d_2>(0)
                    val _infoBookLocal = a_2("BookLocal", _columnsBookLocal, _foreignKeysBookLocal,
                            _indicesBookLocal)
                    // The live BookLocal description is fetched only after GenreLocal has passed,
                    // because any earlier mismatch has already returned.
                    val _existingBookLocal = a_2.a(db, "BookLocal")
                    if (!_infoBookLocal.equals(_existingBookLocal)) {
                        return validationResult(
                                "BookLocal(com.ixdevia.abookpro.local.data.book.BookLocal).\n" +
                                        " Expected:\n" + _infoBookLocal + "\n" +
                                        " Found:\n" + _existingBookLocal, false)
                    }
                    // SerieLocal is checked with three columns.
                    val _columnsSerieLocal = HashMap<String, a_3>(3)
                    // Here the key column itself ends with false, matching SerieLocal's nullable
                    // INTEGER id.
                    _columnsSerieLocal.put("id", a_3(1, 1, "id", "INTEGER", null, false))
                    _columnsSerieLocal.put("name", a_3(0, 1, "name", "TEXT", null, false))
                    _columnsSerieLocal.put("bookId", a_3(0, 1, "bookId", "INTEGER", null, true))
                    val _foreignKeysSerieLocal = HashSet<a_2.b_2>(0)
                    val _indicesSerieLocal = HashSet<a_2.d_2>(0)
                    val _infoSerieLocal = a_2("SerieLocal", _columnsSerieLocal,
                            _foreignKeysSerieLocal, _indicesSerieLocal)
                    val _existingSerieLocal = a_2.a(db, "SerieLocal")
                    if (!_infoSerieLocal.equals(_existingSerieLocal)) {
                        return validationResult(
                                "SerieLocal(com.ixdevia.abookpro.local.data.SerieLocal).\n" +
                                        " Expected:\n" + _infoSerieLocal + "\n" +
                                        " Found:\n" + _existingSerieLocal, false)
                    }
                    // AuthorLocal's six entries mirror its CREATE statement: id is the key and all
                    // six are required.
                    val _columnsAuthorLocal = HashMap<String, a_3>(6)
                    _columnsAuthorLocal.put("id", a_3(1, 1, "id", "INTEGER", null, true))
                    _columnsAuthorLocal.put("name", a_3(0, 1, "name", "TEXT", null, true))
                    _columnsAuthorLocal.put("booksCount", a_3(0, 1, "booksCount", "INTEGER", null, true))
                    _columnsAuthorLocal.put("bookId", a_3(0, 1, "bookId", "INTEGER", null, true))
                    _columnsAuthorLocal.put("url", a_3(0, 1, "url", "TEXT", null, true))
                    _columnsAuthorLocal.put("created", a_3(0, 1, "created", "INTEGER", null, true))
                    val _foreignKeysAuthorLocal = HashSet<a_2.b_2>(0)
                    val _indicesAuthorLocal = HashSet<a_2.d_2>(0)
                    val _infoAuthorLocal = a_2("AuthorLocal", _columnsAuthorLocal,
                            _foreignKeysAuthorLocal, _indicesAuthorLocal)
                    val _existingAuthorLocal = a_2.a(db, "AuthorLocal")
                    if (!_infoAuthorLocal.equals(_existingAuthorLocal)) {
                        return validationResult(
                            "AuthorLocal(com.ixdevia.abookpro.local.data.author.AuthorLocal).\n" +
                                    " Expected:\n" + _infoAuthorLocal + "\n" +
                                    " Found:\n" + _existingAuthorLocal, false)
                    }
                    // ReaderLocal's check has five columns, one fewer than AuthorLocal's, because
                    // it has no url.
                    val _columnsReaderLocal = HashMap<String, a_3>(5)
                    _columnsReaderLocal.put("id", a_3(1, 1, "id", "INTEGER", null, true))
                    _columnsReaderLocal.put("name", a_3(0, 1, "name", "TEXT", null, true))
                    _columnsReaderLocal.put("booksCount", a_3(0, 1, "booksCount", "INTEGER", null, true))
                    _columnsReaderLocal.put("bookId", a_3(0, 1, "bookId", "INTEGER", null, true))
                    _columnsReaderLocal.put("created", a_3(0, 1, "created", "INTEGER", null, true))
                    val _foreignKeysReaderLocal = HashSet<a_2.b_2>(0)
                    val _indicesReaderLocal = HashSet<a_2.d_2>(0)
                    val _infoReaderLocal = a_2("ReaderLocal", _columnsReaderLocal,
                            _foreignKeysReaderLocal, _indicesReaderLocal)
                    val _existingReaderLocal = a_2.a(db, "ReaderLocal")
                    if (!_infoReaderLocal.equals(_existingReaderLocal)) {
                        return validationResult(
                            "ReaderLocal(com.ixdevia.abookpro.local.data.reader.ReaderLocal).\n" +
                                    " Expected:\n" + _infoReaderLocal + "\n" +
                                    " Found:\n" + _existingReaderLocal, false)
                    }
                    // A composite-key table, checked with three columns.
                    val _columnsBookWithCategory = HashMap<String, a_3>(3)
                    // bookId is given 1 and categoryId 2, following the order of PRIMARY
                    // KEY(bookId, categoryId); non-key columns get 0.
                    _columnsBookWithCategory.put("bookId", a_3(1, 1, "bookId", "INTEGER", null, true))
                    _columnsBookWithCategory.put("categoryId", a_3(2, 1, "categoryId", "INTEGER", null, true))
                    _columnsBookWithCategory.put("timeCreated", a_3(0, 1, "timeCreated", "INTEGER", null, true))
                    val _foreignKeysBookWithCategory = HashSet<a_2.b_2>(0)
                    val _indicesBookWithCategory = HashSet<a_2.d_2>(0)
                    val _infoBookWithCategory = a_2("BookWithCategory", _columnsBookWithCategory,
                            _foreignKeysBookWithCategory, _indicesBookWithCategory)
                    val _existingBookWithCategory = a_2.a(db, "BookWithCategory")
                    if (!_infoBookWithCategory.equals(_existingBookWithCategory)) {
                        return validationResult(
                            "BookWithCategory(com.ixdevia.abookpro.local.data.categories.BookWithCategory).\n"
                                    + " Expected:\n" + _infoBookWithCategory + "\n" +
                                    " Found:\n" + _existingBookWithCategory, false)
                    }
                    // TrackLocal is the only table whose foreign-key set is sized 1 rather than 0.
                    val _columnsTrackLocal = HashMap<String, a_3>(5)
                    _columnsTrackLocal.put("id", a_3(1, 1, "id", "INTEGER", null, true))
                    _columnsTrackLocal.put("name", a_3(0, 1, "name", "TEXT", null, true))
                    _columnsTrackLocal.put("bookId", a_3(0, 1, "bookId", "INTEGER", null, true))
                    _columnsTrackLocal.put("time", a_3(0, 1, "time", "INTEGER", null, true))
                    _columnsTrackLocal.put("url", a_3(0, 1, "url", "TEXT", null, true))
                    // The expected foreign key points to BookLocal, with CASCADE for both actions,
                    // from bookId to id, exactly as in TrackLocal's CREATE statement.
                    val _foreignKeysTrackLocal = HashSet<a_2.b_2>(1)
                    _foreignKeysTrackLocal.add(a_2.b_2("BookLocal", "CASCADE", "CASCADE",
                            listOf("bookId"), listOf("id")))
                    val _indicesTrackLocal = HashSet<a_2.d_2>(0)
                    val _infoTrackLocal = a_2("TrackLocal", _columnsTrackLocal,
                            _foreignKeysTrackLocal, _indicesTrackLocal)
                    val _existingTrackLocal = a_2.a(db, "TrackLocal")
                    if (!_infoTrackLocal.equals(_existingTrackLocal)) {
                        return validationResult(
                                "TrackLocal(com.ixdevia.abookpro.local.data.TrackLocal).\n" +
                                        " Expected:\n" + _infoTrackLocal + "\n" +
                                        " Found:\n" + _existingTrackLocal, false)
                    }
                    // BookToGenre has two columns, both part of the key.
                    val _columnsBookToGenre = HashMap<String, a_3>(2)
                    _columnsBookToGenre.put("bookId", a_3(1, 1, "bookId", "INTEGER", null, true))
                    _columnsBookToGenre.put("genreId", a_3(2, 1, "genreId", "INTEGER", null, true))
                    val _foreignKeysBookToGenre = HashSet<a_2.b_2>(0)
                    val _indicesBookToGenre = HashSet<a_2.d_2>(0)
                    val _infoBookToGenre = a_2("BookToGenre", _columnsBookToGenre,
                            _foreignKeysBookToGenre, _indicesBookToGenre)
                    val _existingBookToGenre = a_2.a(db, "BookToGenre")
                    if (!_infoBookToGenre.equals(_existingBookToGenre)) {
                        return validationResult(
                            "BookToGenre(com.ixdevia.abookpro.local.data.genres.BookToGenre).\n" +
                                    " Expected:\n" + _infoBookToGenre + "\n" +
                                    " Found:\n" + _existingBookToGenre, false)
                    }
                    // BookmarkLocal's map has eight entries, matching its eight columns.
                    val _columnsBookmarkLocal = HashMap<String, a_3>(8)
                    _columnsBookmarkLocal.put("id", a_3(1, 1, "id", "INTEGER", null, true))
                    _columnsBookmarkLocal.put("bookId", a_3(0, 1, "bookId", "INTEGER", null, true))
                    _columnsBookmarkLocal.put("trackUrl", a_3(0, 1, "trackUrl", "TEXT", null, true))
                    _columnsBookmarkLocal.put("time", a_3(0, 1, "time", "INTEGER", null, true))
                    _columnsBookmarkLocal.put("text", a_3(0, 1, "text", "TEXT", null, true))
                    _columnsBookmarkLocal.put("trackId", a_3(0, 1, "trackId", "INTEGER", null, true))
                    // isSync carries the default text false, the only entry in this method with a
                    // non-null default, matching DEFAULT false in the CREATE statement.
                    _columnsBookmarkLocal.put("isSync", a_3(0, 1, "isSync", "INTEGER", "false", true))
                    _columnsBookmarkLocal.put("createTime", a_3(0, 1, "createTime", "INTEGER", null, true))
                    val _foreignKeysBookmarkLocal = HashSet<a_2.b_2>(0)
                    val _indicesBookmarkLocal = HashSet<a_2.d_2>(0)
                    val _infoBookmarkLocal = a_2("BookmarkLocal", _columnsBookmarkLocal,
                            _foreignKeysBookmarkLocal, _indicesBookmarkLocal)
                    val _existingBookmarkLocal = a_2.a(db, "BookmarkLocal")
                    if (!_infoBookmarkLocal.equals(_existingBookmarkLocal)) {
                        return validationResult(
                            "BookmarkLocal(com.ixdevia.abookpro.local.data.BookmarkLocal).\n" +
                                    " Expected:\n" + _infoBookmarkLocal + "\n" +
                                    " Found:\n" + _existingBookmarkLocal, false)
                    }
                    // BookToAuthor uses the same two-column composite-key layout as BookToGenre.
                    val _columnsBookToAuthor = HashMap<String, a_3>(2)
                    _columnsBookToAuthor.put("bookId", a_3(1, 1, "bookId", "INTEGER", null, true))
                    _columnsBookToAuthor.put("authorId", a_3(2, 1, "authorId", "INTEGER", null, true))
                    val _foreignKeysBookToAuthor = HashSet<a_2.b_2>(0)
                    val _indicesBookToAuthor = HashSet<a_2.d_2>(0)
                    val _infoBookToAuthor = a_2("BookToAuthor", _columnsBookToAuthor,
                            _foreignKeysBookToAuthor, _indicesBookToAuthor)
                    val _existingBookToAuthor = a_2.a(db, "BookToAuthor")
                    if (!_infoBookToAuthor.equals(_existingBookToAuthor)) {
                        return validationResult(
                            "BookToAuthor(com.ixdevia.abookpro.local.data.author.BookToAuthor).\n" +
                                    " Expected:\n" + _infoBookToAuthor + "\n" +
                                    " Found:\n" + _existingBookToAuthor, false)
                    }
                    // BookToReader uses the same two-column layout again, with readerId as the
                    // second key column.
                    val _columnsBookToReader = HashMap<String, a_3>(2)
                    _columnsBookToReader.put("bookId", a_3(1, 1, "bookId", "INTEGER", null, true))
                    _columnsBookToReader.put("readerId", a_3(2, 1, "readerId", "INTEGER", null, true))
                    val _foreignKeysBookToReader = HashSet<a_2.b_2>(0)
                    val _indicesBookToReader = HashSet<a_2.d_2>(0)
                    val _infoBookToReader = a_2("BookToReader", _columnsBookToReader,
                            _foreignKeysBookToReader, _indicesBookToReader)
                    val _existingBookToReader = a_2.a(db, "BookToReader")
                    if (!_infoBookToReader.equals(_existingBookToReader)) {
                        return validationResult(
                            "BookToReader(com.ixdevia.abookpro.local.data.reader.BookToReader).\n" +
                                    " Expected:\n" + _infoBookToReader + "\n" +
                                    " Found:\n" + _existingBookToReader, false)
                    }
                    // BookTop has two columns; here the position rather than the book id is the
                    // key.
                    val _columnsBookTop = HashMap<String, a_3>(2)
                    _columnsBookTop.put("bookId", a_3(0, 1, "bookId", "INTEGER", null, true))
                    // ratingPosition gets 1 as the table's key, while bookId gets 0.
                    _columnsBookTop.put("ratingPosition", a_3(1, 1, "ratingPosition", "INTEGER", null, true))
                    val _foreignKeysBookTop = HashSet<a_2.b_2>(0)
                    val _indicesBookTop = HashSet<a_2.d_2>(0)
                    val _infoBookTop = a_2("BookTop", _columnsBookTop, _foreignKeysBookTop,
                            _indicesBookTop)
                    val _existingBookTop = a_2.a(db, "BookTop")
                    if (!_infoBookTop.equals(_existingBookTop)) {
                        return validationResult(
                            "BookTop(com.ixdevia.abookpro.local.data.top.BookTop).\n" +
                                    " Expected:\n" + _infoBookTop + "\n" +
                                    " Found:\n" + _existingBookTop, false)
                    }
                    // LatestBook is checked the same way, with latestPosition as the key.
                    val _columnsLatestBook = HashMap<String, a_3>(2)
                    _columnsLatestBook.put("bookId", a_3(0, 1, "bookId", "INTEGER", null, true))
                    _columnsLatestBook.put("latestPosition", a_3(1, 1, "latestPosition", "INTEGER", null, true))
                    val _foreignKeysLatestBook = HashSet<a_2.b_2>(0)
                    val _indicesLatestBook = HashSet<a_2.d_2>(0)
                    val _infoLatestBook = a_2("LatestBook", _columnsLatestBook,
                            _foreignKeysLatestBook, _indicesLatestBook)
                    val _existingLatestBook = a_2.a(db, "LatestBook")
                    if (!_infoLatestBook.equals(_existingLatestBook)) {
                        return validationResult(
                            "LatestBook(com.ixdevia.abookpro.local.data.latest.LatestBook).\n" +
                                    " Expected:\n" + _infoLatestBook + "\n" +
                                    " Found:\n" + _existingLatestBook, false)
                    }
                    // PopularBook is checked the same way, with popularPosition as the key.
                    val _columnsPopularBook = HashMap<String, a_3>(2)
                    _columnsPopularBook.put("bookId", a_3(0, 1, "bookId", "INTEGER", null, true))
                    _columnsPopularBook.put("popularPosition", a_3(1, 1, "popularPosition", "INTEGER", null, true))
                    val _foreignKeysPopularBook = HashSet<a_2.b_2>(0)
                    val _indicesPopularBook = HashSet<a_2.d_2>(0)
                    val _infoPopularBook = a_2("PopularBook", _columnsPopularBook,
                            _foreignKeysPopularBook, _indicesPopularBook)
                    val _existingPopularBook = a_2.a(db, "PopularBook")
                    if (!_infoPopularBook.equals(_existingPopularBook)) {
                        return validationResult(
                            "PopularBook(com.ixdevia.abookpro.local.data.popular.PopularBook).\n" +
                                    " Expected:\n" + _infoPopularBook + "\n" +
                                    " Found:\n" + _existingPopularBook, false)
                    }
                    // BookProgressLocal: bookId is the key and the other five columns are required
                    // values.
                    val _columnsBookProgressLocal = HashMap<String, a_3>(6)
                    _columnsBookProgressLocal.put("bookId", a_3(1, 1, "bookId", "INTEGER", null, true))
                    _columnsBookProgressLocal.put("trackNumber", a_3(0, 1, "trackNumber", "INTEGER", null, true))
                    _columnsBookProgressLocal.put("trackProgress", a_3(0, 1, "trackProgress", "INTEGER", null, true))
                    // trackPercentPosition is expected as INTEGER even though totalProgressPercent
                    // below is REAL, as in the CREATE statement.
                    _columnsBookProgressLocal.put("trackPercentPosition",
                            a_3(0, 1, "trackPercentPosition", "INTEGER", null, true))
                    _columnsBookProgressLocal.put("totalProgressPercent",
                            a_3(0, 1, "totalProgressPercent", "REAL", null, true))
                    _columnsBookProgressLocal.put("type", a_3(0, 1, "type", "INTEGER", null, true))
                    val _foreignKeysBookProgressLocal = HashSet<a_2.b_2>(0)
                    val _indicesBookProgressLocal = HashSet<a_2.d_2>(0)
                    val _infoBookProgressLocal = a_2("BookProgressLocal", _columnsBookProgressLocal,
                            _foreignKeysBookProgressLocal, _indicesBookProgressLocal)
                    val _existingBookProgressLocal = a_2.a(db, "BookProgressLocal")
                    if (!_infoBookProgressLocal.equals(_existingBookProgressLocal)) {
                        return validationResult(
                            "BookProgressLocal(com.ixdevia.abookpro.local.data.BookProgressLocal).\n" +
                                    " Expected:\n" + _infoBookProgressLocal + "\n" +
                                    " Found:\n" + _existingBookProgressLocal, false)
                    }
                    // BookRating has two columns, keyed by bookId.
                    val _columnsBookRating = HashMap<String, a_3>(2)
                    _columnsBookRating.put("bookId", a_3(1, 1, "bookId", "INTEGER", null, true))
                    _columnsBookRating.put("rating", a_3(0, 1, "rating", "REAL", null, true))
                    val _foreignKeysBookRating = HashSet<a_2.b_2>(0)
                    val _indicesBookRating = HashSet<a_2.d_2>(0)
                    val _infoBookRating = a_2("BookRating", _columnsBookRating,
                            _foreignKeysBookRating, _indicesBookRating)
                    val _existingBookRating = a_2.a(db, "BookRating")
                    if (!_infoBookRating.equals(_existingBookRating)) {
                        return validationResult(
                            "BookRating(com.ixdevia.abookpro.local.data.rating.BookRating).\n" +
                                    " Expected:\n" + _infoBookRating + "\n" +
                                    " Found:\n" + _existingBookRating, false)
                    }
                    // BookSeriesLocal's id is required here, unlike SerieLocal's id.
                    val _columnsBookSeriesLocal = HashMap<String, a_3>(4)
                    _columnsBookSeriesLocal.put("id", a_3(1, 1, "id", "INTEGER", null, true))
                    _columnsBookSeriesLocal.put("name", a_3(0, 1, "name", "TEXT", null, true))
                    _columnsBookSeriesLocal.put("image", a_3(0, 1, "image", "TEXT", null, true))
                    _columnsBookSeriesLocal.put("timeCreated", a_3(0, 1, "timeCreated", "INTEGER", null, true))
                    val _foreignKeysBookSeriesLocal = HashSet<a_2.b_2>(0)
                    val _indicesBookSeriesLocal = HashSet<a_2.d_2>(0)
                    val _infoBookSeriesLocal = a_2("BookSeriesLocal", _columnsBookSeriesLocal,
                            _foreignKeysBookSeriesLocal, _indicesBookSeriesLocal)
                    val _existingBookSeriesLocal = a_2.a(db, "BookSeriesLocal")
                    if (!_infoBookSeriesLocal.equals(_existingBookSeriesLocal)) {
                        return validationResult(
                            "BookSeriesLocal(com.ixdevia.abookpro.local.data.bookSeries.BookSeriesLocal).\n"
                                    + " Expected:\n" + _infoBookSeriesLocal + "\n" +
                                    " Found:\n" + _existingBookSeriesLocal, false)
                    }
                    // BookSeriesAuthorLocal has three columns.
                    val _columnsBookSeriesAuthorLocal = HashMap<String, a_3>(3)
                    // authorId is the sole key, in line with the one-row-per-author rule of the
                    // CREATE statement.
                    _columnsBookSeriesAuthorLocal.put("authorId", a_3(1, 1, "authorId", "INTEGER", null, true))
                    _columnsBookSeriesAuthorLocal.put("seriesId", a_3(0, 1, "seriesId", "INTEGER", null, true))
                    _columnsBookSeriesAuthorLocal.put("name", a_3(0, 1, "name", "TEXT", null, true))
                    val _foreignKeysBookSeriesAuthorLocal = HashSet<a_2.b_2>(0)
                    val _indicesBookSeriesAuthorLocal = HashSet<a_2.d_2>(0)
                    val _infoBookSeriesAuthorLocal = a_2("BookSeriesAuthorLocal",
                            _columnsBookSeriesAuthorLocal, _foreignKeysBookSeriesAuthorLocal,
                            _indicesBookSeriesAuthorLocal)
                    val _existingBookSeriesAuthorLocal = a_2.a(db, "BookSeriesAuthorLocal")
                    if (!_infoBookSeriesAuthorLocal.equals(_existingBookSeriesAuthorLocal)) {
                        return validationResult(
                            "BookSeriesAuthorLocal(com.ixdevia.abookpro.local.data.bookSeries.BookSeriesAuthorLocal).\n"
                                    + " Expected:\n" + _infoBookSeriesAuthorLocal + "\n" +
                                    " Found:\n" + _existingBookSeriesAuthorLocal, false)
                    }
                    // ShowedChallengeLocal has two columns, keyed by challengeId.
                    val _columnsShowedChallengeLocal = HashMap<String, a_3>(2)
                    _columnsShowedChallengeLocal.put("challengeId", a_3(1, 1, "challengeId", "INTEGER", null, true))
                    _columnsShowedChallengeLocal.put("challengeState", a_3(0, 1, "challengeState", "INTEGER", null, true))
                    val _foreignKeysShowedChallengeLocal = HashSet<a_2.b_2>(0)
                    val _indicesShowedChallengeLocal = HashSet<a_2.d_2>(0)
                    val _infoShowedChallengeLocal = a_2("ShowedChallengeLocal",
                            _columnsShowedChallengeLocal, _foreignKeysShowedChallengeLocal,
                            _indicesShowedChallengeLocal)
                    val _existingShowedChallengeLocal = a_2.a(db, "ShowedChallengeLocal")
                    if (!_infoShowedChallengeLocal.equals(_existingShowedChallengeLocal)) {
                        return validationResult(
                            "ShowedChallengeLocal(com.ixdevia.abookpro.local.data.challenge.ShowedChallengeLocal).\n"
                                    + " Expected:\n" + _infoShowedChallengeLocal + "\n" +
                                    " Found:\n" + _existingShowedChallengeLocal, false)
                    }
                    // MyBookLocale has ten columns, all NOT NULL, with id as the key.
                    val _columnsMyBookLocale = HashMap<String, a_3>(10)
                    _columnsMyBookLocale.put("id", a_3(1, 1, "id", "INTEGER", null, true))
                    _columnsMyBookLocale.put("title", a_3(0, 1, "title", "TEXT", null, true))
                    _columnsMyBookLocale.put("imageUrl", a_3(0, 1, "imageUrl", "TEXT", null, true))
                    _columnsMyBookLocale.put("author", a_3(0, 1, "author", "TEXT", null, true))
                    _columnsMyBookLocale.put("reader", a_3(0, 1, "reader", "TEXT", null, true))
                    _columnsMyBookLocale.put("uri", a_3(0, 1, "uri", "TEXT", null, true))
                    _columnsMyBookLocale.put("series", a_3(0, 1, "series", "TEXT", null, true))
                    _columnsMyBookLocale.put("totalTime", a_3(0, 1, "totalTime", "INTEGER", null, true))
                    _columnsMyBookLocale.put("totalSize", a_3(0, 1, "totalSize", "REAL", null, true))
                    _columnsMyBookLocale.put("timeCreated", a_3(0, 1, "timeCreated", "INTEGER", null, true))
                    val _foreignKeysMyBookLocale = HashSet<a_2.b_2>(0)
                    val _indicesMyBookLocale = HashSet<a_2.d_2>(0)
                    val _infoMyBookLocale = a_2("MyBookLocale", _columnsMyBookLocale,
                            _foreignKeysMyBookLocale, _indicesMyBookLocale)
                    val _existingMyBookLocale = a_2.a(db, "MyBookLocale")
                    if (!_infoMyBookLocale.equals(_existingMyBookLocale)) {
                        return validationResult(
                                "MyBookLocale(com.ixdevia.abookpro.local.data.mybook.MyBookLocale).\n" +
                                        " Expected:\n" + _infoMyBookLocale + "\n" +
                                        " Found:\n" + _existingMyBookLocale, false)
                    }
                    // BookToSimilarBook has a two-column composite key.
                    val _columnsBookToSimilarBook = HashMap<String, a_3>(2)
                    _columnsBookToSimilarBook.put("bookId", a_3(1, 1, "bookId", "INTEGER", null, true))
                    _columnsBookToSimilarBook.put("similarBookId", a_3(2, 1, "similarBookId", "INTEGER", null, true))
                    val _foreignKeysBookToSimilarBook = HashSet<a_2.b_2>(0)
                    val _indicesBookToSimilarBook = HashSet<a_2.d_2>(0)
                    val _infoBookToSimilarBook = a_2("BookToSimilarBook", _columnsBookToSimilarBook,
                            _foreignKeysBookToSimilarBook, _indicesBookToSimilarBook)
                    val _existingBookToSimilarBook = a_2.a(db, "BookToSimilarBook")
                    if (!_infoBookToSimilarBook.equals(_existingBookToSimilarBook)) {
                        return validationResult(
                            "BookToSimilarBook(com.ixdevia.abookpro.local.data.book.BookToSimilarBook).\n"
                                    + " Expected:\n" + _infoBookToSimilarBook + "\n" +
                                    " Found:\n" + _existingBookToSimilarBook, false)
                    }
                    // ProfileEntity's map holds fifteen entries, one per column of its CREATE
                    // statement.
                    val _columnsProfileEntity = HashMap<String, a_3>(15)
                    _columnsProfileEntity.put("id", a_3(1, 1, "id", "INTEGER", null, true))
                    _columnsProfileEntity.put("email", a_3(0, 1, "email", "TEXT", null, true))
                    _columnsProfileEntity.put("userName", a_3(0, 1, "userName", "TEXT", null, true))
                    _columnsProfileEntity.put("lastName", a_3(0, 1, "lastName", "TEXT", null, true))
                    _columnsProfileEntity.put("avatar", a_3(0, 1, "avatar", "TEXT", null, true))
                    _columnsProfileEntity.put("score", a_3(0, 1, "score", "INTEGER", null, true))
                    _columnsProfileEntity.put("level", a_3(0, 1, "level", "TEXT", null, true))
                    _columnsProfileEntity.put("status", a_3(0, 1, "status", "INTEGER", null, true))
                    _columnsProfileEntity.put("facebookId", a_3(0, 1, "facebookId", "INTEGER", null, true))
                    _columnsProfileEntity.put("challengesCount", a_3(0, 1, "challengesCount", "INTEGER", null, true))
                    _columnsProfileEntity.put("winsCount", a_3(0, 1, "winsCount", "INTEGER", null, true))
                    _columnsProfileEntity.put("rating", a_3(0, 1, "rating", "INTEGER", null, true))
                    _columnsProfileEntity.put("readingBookCount", a_3(0, 1, "readingBookCount", "INTEGER", null, true))
                    _columnsProfileEntity.put("favoriteBookCount", a_3(0, 1, "favoriteBookCount", "INTEGER", null, true))
                    _columnsProfileEntity.put("loadedBookCount", a_3(0, 1, "loadedBookCount", "INTEGER", null, true))
                    val _foreignKeysProfileEntity = HashSet<a_2.b_2>(0)
                    val _indicesProfileEntity = HashSet<a_2.d_2>(0)
                    val _infoProfileEntity = a_2("ProfileEntity", _columnsProfileEntity,
                            _foreignKeysProfileEntity, _indicesProfileEntity)
                    val _existingProfileEntity = a_2.a(db, "ProfileEntity")
                    if (!_infoProfileEntity.equals(_existingProfileEntity)) {
                        return validationResult(
                                "ProfileEntity(com.ixdevia.abookpro.local.data.profile.ProfileEntity).\n"
                                        + " Expected:\n" + _infoProfileEntity + "\n" +
                                        " Found:\n" + _existingProfileEntity, false)
                    }
                    // UserWithGenre's key spans userId then genreId, so they get 1 and 2.
                    val _columnsUserWithGenre = HashMap<String, a_3>(2)
                    _columnsUserWithGenre.put("userId", a_3(1, 1, "userId", "INTEGER", null, true))
                    _columnsUserWithGenre.put("genreId", a_3(2, 1, "genreId", "INTEGER", null, true))
                    val _foreignKeysUserWithGenre = HashSet<a_2.b_2>(0)
                    val _indicesUserWithGenre = HashSet<a_2.d_2>(0)
                    val _infoUserWithGenre = a_2("UserWithGenre", _columnsUserWithGenre,
                            _foreignKeysUserWithGenre, _indicesUserWithGenre)
                    val _existingUserWithGenre = a_2.a(db, "UserWithGenre")
                    if (!_infoUserWithGenre.equals(_existingUserWithGenre)) {
                        return validationResult(
                                "UserWithGenre(com.ixdevia.abookpro.local.data.profile.UserWithGenre).\n"
                                        + " Expected:\n" + _infoUserWithGenre + "\n" +
                                        " Found:\n" + _existingUserWithGenre, false)
                    }
                    // ListeningBook is checked with the same layout as LatestBook.
                    val _columnsListeningBook = HashMap<String, a_3>(2)
                    _columnsListeningBook.put("bookId", a_3(0, 1, "bookId", "INTEGER", null, true))
                    // latestPosition is the key here as well, not bookId.
                    _columnsListeningBook.put("latestPosition", a_3(1, 1, "latestPosition", "INTEGER", null, true))
                    val _foreignKeysListeningBook = HashSet<a_2.b_2>(0)
                    val _indicesListeningBook = HashSet<a_2.d_2>(0)
                    val _infoListeningBook = a_2("ListeningBook", _columnsListeningBook,
                            _foreignKeysListeningBook, _indicesListeningBook)
                    val _existingListeningBook = a_2.a(db, "ListeningBook")
                    if (!_infoListeningBook.equals(_existingListeningBook)) {
                        return validationResult(
                            "ListeningBook(com.ixdevia.abookpro.local.data.listening.ListeningBook).\n" +
                                    " Expected:\n" + _infoListeningBook + "\n" +
                                    " Found:\n" + _existingListeningBook, false)
                    }
                    // DownloadBookLocal has five columns, keyed by bookId.
                    val _columnsDownloadBookLocal = HashMap<String, a_3>(5)
                    _columnsDownloadBookLocal.put("bookId", a_3(1, 1, "bookId", "INTEGER", null, true))
                    _columnsDownloadBookLocal.put("bytesTotal", a_3(0, 1, "bytesTotal", "INTEGER", null, true))
                    _columnsDownloadBookLocal.put("bytesDownloaded", a_3(0, 1, "bytesDownloaded", "INTEGER", null, true))
                    _columnsDownloadBookLocal.put("progress", a_3(0, 1, "progress", "INTEGER", null, true))
                    _columnsDownloadBookLocal.put("status", a_3(0, 1, "status", "INTEGER", null, true))
                    val _foreignKeysDownloadBookLocal = HashSet<a_2.b_2>(0)
                    val _indicesDownloadBookLocal = HashSet<a_2.d_2>(0)
                    val _infoDownloadBookLocal = a_2("DownloadBookLocal", _columnsDownloadBookLocal,
                            _foreignKeysDownloadBookLocal, _indicesDownloadBookLocal)
                    val _existingDownloadBookLocal = a_2.a(db, "DownloadBookLocal")
                    if (!_infoDownloadBookLocal.equals(_existingDownloadBookLocal)) {
                        return validationResult(
                            "DownloadBookLocal(com.ixdevia.abookpro.local.data.downloadbooks.DownloadBookLocal).\n"
                                    + " Expected:\n" + _infoDownloadBookLocal + "\n" +
                                    " Found:\n" + _existingDownloadBookLocal, false)
                    }
                    // AchievementLocal is the last table checked; reaching past it means every
                    // table has passed.
                    val _columnsAchievementLocal = HashMap<String, a_3>(11)
                    _columnsAchievementLocal.put("typeId", a_3(1, 1, "typeId", "INTEGER", null, true))
                    _columnsAchievementLocal.put("totalUnitCountByLevel",
                            a_3(0, 1, "totalUnitCountByLevel", "TEXT", null, true))
                    _columnsAchievementLocal.put("maxLevel", a_3(0, 1, "maxLevel", "INTEGER", null, true))
                    _columnsAchievementLocal.put("name", a_3(0, 1, "name", "TEXT", null, true))
                    _columnsAchievementLocal.put("description", a_3(0, 1, "description", "TEXT", null, true))
                    _columnsAchievementLocal.put("currentUnitCount", a_3(0, 1, "currentUnitCount", "INTEGER", null, true))
                    _columnsAchievementLocal.put("progress", a_3(0, 1, "progress", "REAL", null, true))
                    _columnsAchievementLocal.put("currentLevel", a_3(0, 1, "currentLevel", "INTEGER", null, true))
                    _columnsAchievementLocal.put("levelUpdated", a_3(0, 1, "levelUpdated", "INTEGER", null, true))
                    _columnsAchievementLocal.put("imageUrl", a_3(0, 1, "imageUrl", "TEXT", null, true))
                    _columnsAchievementLocal.put("smallImageUrl", a_3(0, 1, "smallImageUrl", "TEXT", null, true))
                    val _foreignKeysAchievementLocal = HashSet<a_2.b_2>(0)
                    val _indicesAchievementLocal = HashSet<a_2.d_2>(0)
                    val _infoAchievementLocal = a_2("AchievementLocal", _columnsAchievementLocal,
                            _foreignKeysAchievementLocal, _indicesAchievementLocal)
                    val _existingAchievementLocal = a_2.a(db, "AchievementLocal")
                    if (!_infoAchievementLocal.equals(_existingAchievementLocal)) {
                        return validationResult(
                            "AchievementLocal(com.ixdevia.abookpro.local.data.achievements.AchievementLocal).\n"
                                    + " Expected:\n" + _infoAchievementLocal + "\n" +
                                    " Found:\n" + _existingAchievementLocal, false)
                    }
                    // Every table matched, so the result is valid and carries no message.
                    return validationResult(null, true)
                }
            }, "2d2edae4013f37be475d0f3b32de10bb", "4f85c525e1570398232a57ee2c15531a")
        // Only config's context and name are copied in, and the RoomOpenHelper becomes the
        // callback through which create, upgrade and open events reach the delegate above.
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration(config.context, config.name, callback, false, false)
        // The !! throws a NullPointerException when config has no sqliteOpenHelperFactory;
        // otherwise that factory builds the helper that opens the file.
        val _helper = config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
        return _helper
    }

    /**
     * Empties every app table in one transaction and then compacts the file. It keeps the schema
     * and the room_master_table row, so the next open still passes the identity check.
     */
    override fun clearAllTables() {
        // Throws when called on the main thread, unless main-thread queries were allowed for this
        // database, before any connection is touched.
        super.assertNotMainThread()
        // Uses the writable connection, since every step below modifies the file.
        val _db = super.openHelper.writableDatabase
        try {
            // The transaction begins inside try, so the finally block's endTransaction runs even
            // when a DELETE throws.
            super.beginTransaction()
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
            // The array lists the same 26 tables as createAllTables; a table left out here would
            // keep its rows after a clear.
            for (_table in arrayOf("GenreLocal", "BookLocal", "SerieLocal", "AuthorLocal", "ReaderLocal",
                    "BookWithCategory", "TrackLocal", "BookToGenre", "BookmarkLocal", "BookToAuthor", "BookToReader",
                    "BookTop", "LatestBook", "PopularBook", "BookProgressLocal", "BookRating", "BookSeriesLocal",
                    "BookSeriesAuthorLocal", "ShowedChallengeLocal", "MyBookLocale", "BookToSimilarBook",
                    "ProfileEntity", "UserWithGenre", "ListeningBook", "DownloadBookLocal", "AchievementLocal")) {
                // A DELETE with no WHERE removes every row but keeps the table itself; deleting
                // BookLocal rows also cascades into TrackLocal.
                _db.execSQL("DELETE FROM `$_table`")
            }
            // Without this mark, endTransaction rolls back every DELETE above.
            super.setTransactionSuccessful()
        } finally {
            // Commits, or rolls back after a failure; inside an outer transaction, this only
            // closes the nested level.
            super.endTransaction()
            // Requests a full write-ahead-log checkpoint so the deletions reach the main file. The
            // cursor is closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite cannot VACUUM inside a transaction, so this step is skipped when the call
            // sits inside an outer one. Otherwise VACUUM rebuilds the file and releases the space
            // freed by the deletes.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * The tracker watches the same 26 tables, so a write to any of them can notify observers of
     * that table; room_master_table is not watched.
     */
    public override fun createInvalidationTracker(): InvalidationTracker {
        // No FTS shadow tables and no views exist, so both maps stay empty.
        val _shadowTablesMap = HashMap<String, String>(0)
        val _viewTables = HashMap<String, Set<String>>(0)
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "GenreLocal", "BookLocal",
            "SerieLocal", "AuthorLocal", "ReaderLocal", "BookWithCategory", "TrackLocal",
            "BookToGenre", "BookmarkLocal", "BookToAuthor", "BookToReader", "BookTop",
            "LatestBook", "PopularBook", "BookProgressLocal", "BookRating",
            "BookSeriesLocal", "BookSeriesAuthorLocal", "ShowedChallengeLocal",
            "MyBookLocale", "BookToSimilarBook", "ProfileEntity", "UserWithGenre",
            "ListeningBook", "DownloadBookLocal", "AchievementLocal")
    }

    /**
     * Builds a new list holding one DatabaseAutoMigration on each call.
     */
    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
            AutoMigrationSpec>): List<Migration> {
        val _autoMigrations = mutableListOf<Migration>()
        _autoMigrations.add(DatabaseAutoMigration())
        return _autoMigrations
    }

    /**
     * Maps each DAO interface to the converter classes it needs. Every list is empty, so none of
     * the eleven listed DAOs requires a type converter.
     */
    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(TopBookDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(GenreDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(BookDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(BookSeriesDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(BookmarkDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(AuthorDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(MyBookDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(ReaderDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(ProfileDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(DownloadBookDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(AchievementDao::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    /**
     * An empty set, so no AutoMigrationSpec class has to be supplied when the database is built.
     */
    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    /**
     * Double-checked creation: a non-null field is returned without locking. Otherwise the lock on
     * this database is taken and the field is checked again, so two threads racing here still
     * share one GenreDaoImpl.
     */
    override fun genreDao(): GenreDao {
        // Fast path. Because the field is @Volatile, a DAO published by another thread is seen
        // fully constructed.
        genreDao?.let { return it }
        // Locks on the database object itself, the same monitor that every DAO getter in this
        // class uses.
        synchronized(this) {
            // Second check under the lock, because another thread may have filled the field
            // between the fast path and here.
            if (genreDao == null) {
                // The new DAO receives this database instance.
                genreDao = GenreDaoImpl(this)
            }
            // Returned while the lock is still held, so the value is the one just checked or set.
            return genreDao!!
        }
    }

    /**
     * Same lazy, locked creation as genreDao(); one BookDaoImpl per database instance.
     */
    override fun bookDao(): BookDao {
        bookDao?.let { return it }
        synchronized(this) {
            if (bookDao == null) {
                // Like every DAO created here, BookDaoImpl receives this database instance.
                bookDao = BookDaoImpl(this)
            }
            return bookDao!!
        }
    }

    /**
     * Same lazy, locked creation as genreDao(), for BookSeriesDaoImpl.
     */
    override fun bookSeriesDao(): BookSeriesDao {
        bookSeriesDao?.let { return it }
        synchronized(this) {
            if (bookSeriesDao == null) {
                bookSeriesDao = BookSeriesDaoImpl(this)
            }
            return bookSeriesDao!!
        }
    }

    /**
     * Same lazy, locked creation as genreDao(), for BookmarkDaoImpl.
     */
    override fun bookmarkDao(): BookmarkDao {
        bookmarkDao?.let { return it }
        synchronized(this) {
            if (bookmarkDao == null) {
                bookmarkDao = BookmarkDaoImpl(this)
            }
            return bookmarkDao!!
        }
    }

    /**
     * Same lazy, locked creation as genreDao(), for AuthorDaoImpl.
     */
    override fun authorDao(): AuthorDao {
        authorDao?.let { return it }
        synchronized(this) {
            if (authorDao == null) {
                authorDao = AuthorDaoImpl(this)
            }
            return authorDao!!
        }
    }

    /**
     * Same lazy, locked creation as genreDao(), backed by the mybookDao field.
     */
    override fun myBookDao(): MyBookDao {
        mybookDao?.let { return it }
        synchronized(this) {
            if (mybookDao == null) {
                mybookDao = MyBookDaoImpl(this)
            }
            return mybookDao!!
        }
    }

    /**
     * Same lazy, locked creation as genreDao(), for ReaderDaoImpl.
     */
    override fun readerDao(): ReaderDao {
        readerDao?.let { return it }
        synchronized(this) {
            if (readerDao == null) {
                readerDao = ReaderDaoImpl(this)
            }
            return readerDao!!
        }
    }

    /**
     * Same lazy, locked creation as genreDao(), for ProfileDaoImpl.
     */
    override fun profileDao(): ProfileDao {
        profileDao?.let { return it }
        synchronized(this) {
            if (profileDao == null) {
                profileDao = ProfileDaoImpl(this)
            }
            return profileDao!!
        }
    }

    /**
     * Caches its DownloadBookDaoImpl in the listeningDao field and uses the same double-checked
     * locking as genreDao().
     */
    override fun downloadBookDao(): DownloadBookDao {
        listeningDao?.let { return it }
        synchronized(this) {
            if (listeningDao == null) {
                // Created at most once under the lock; later calls take the fast path above.
                listeningDao = DownloadBookDaoImpl(this)
            }
            return listeningDao!!
        }
    }

    /**
     * Same lazy, locked creation as genreDao(), cached in the challengeDao field.
     */
    override fun achievementDao(): AchievementDao {
        challengeDao?.let { return it }
        synchronized(this) {
            if (challengeDao == null) {
                // Built only when challengeDao is still null under the lock, so every caller gets
                // the same AchievementDaoImpl.
                challengeDao = AchievementDaoImpl(this)
            }
            return challengeDao!!
        }
    }

    // The message and the verdict of a schema check, in the order the checks above give them.
    private fun validationResult(expectedFoundMsg: String?, isValid: Boolean) =
        RoomOpenHelper.ValidationResult(isValid, expectedFoundMsg)
}
