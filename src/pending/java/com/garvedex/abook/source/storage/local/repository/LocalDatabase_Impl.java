/*
 * Builds and opens the app's local SQLite store through Room. The open helper made in
 * createOpenHelper runs a delegate that creates, drops, opens, migrates and checks twenty-one
 * tables. The same table names recur in the CREATE list, the DROP list, the validation blocks, the
 * invalidation tracker and clearAllTables, so a table added or renamed in one place has to change
 * in all five. Ten DAO getters each build their implementation lazily on first call and then
 * return that one cached instance, and getRequiredTypeConverters reports each DAO's converter
 * needs. Foreign keys take effect only because onOpen switches them on for each connection.
 */
package com.garvedex.abook.source.storage.local.repository;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.garvedex.abook.source.storage.local.repository.author.AuthorDao;
import com.garvedex.abook.source.storage.local.repository.author.AuthorDao_Impl;
import com.garvedex.abook.source.storage.local.repository.book.BookDao;
import com.garvedex.abook.source.storage.local.repository.book.BookDao_Impl;
import com.garvedex.abook.source.storage.local.repository.book.BookRatingDao;
import com.garvedex.abook.source.storage.local.repository.book.BookRatingDao_Impl;
import com.garvedex.abook.source.storage.local.repository.book.ReadingNowDao;
import com.garvedex.abook.source.storage.local.repository.book.ReadingNowDao_Impl;
import com.garvedex.abook.source.storage.local.repository.bookSeries.BookSeriesDao;
import com.garvedex.abook.source.storage.local.repository.bookSeries.BookSeriesDao_Impl;
import com.garvedex.abook.source.storage.local.repository.bookmark.BookmarkDao;
import com.garvedex.abook.source.storage.local.repository.bookmark.BookmarkDao_Impl;
import com.garvedex.abook.source.storage.local.repository.challenge.ChallengeDao;
import com.garvedex.abook.source.storage.local.repository.challenge.ChallengeDao_Impl;
import com.garvedex.abook.source.storage.local.repository.genre.GenreDao;
import com.garvedex.abook.source.storage.local.repository.genre.GenreDao_Impl;
import com.garvedex.abook.source.storage.local.repository.mybook.MyBookDao;
import com.garvedex.abook.source.storage.local.repository.mybook.MyBookDao_Impl;
import com.garvedex.abook.source.storage.local.repository.reader.ReaderDao;
import com.garvedex.abook.source.storage.local.repository.reader.ReaderDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class that fills in LocalDatabase's abstract hooks with fixed schema SQL,
 * schema checks and lazily built DAOs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalDatabase_Impl extends LocalDatabase {
  // Each DAO field starts null and is set once under the lock in its getter; volatile lets a
  // thread that reads it without the lock see the fully built object that another thread
  // published.
  private volatile ChallengeDao _challengeDao;

  private volatile GenreDao _genreDao;

  private volatile BookDao _bookDao;

  private volatile BookSeriesDao _bookSeriesDao;

  private volatile BookmarkDao _bookmarkDao;

  private volatile AuthorDao _authorDao;

  private volatile MyBookDao _myBookDao;

  private volatile ReaderDao _readerDao;

  private volatile ReadingNowDao _readingNowDao;

  // Last of the ten cached DAO fields; the getters at the end of the class each fill one of them.
  private volatile BookRatingDao _bookRatingDao;

  // Room calls this with the builder's configuration to get the helper that owns the SQLite
  // connection; the delegate below holds every schema action, and the hash strings passed after it
  // are what the stored identity row is checked against.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper wraps the delegate with version handling: 26 is the schema version it
    // compares with the file's stored version to choose between create, migrate and plain open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(26) {
      // Runs on a fresh database file, and after a destructive migration; every statement uses IF
      // NOT EXISTS, so a rerun leaves tables that already exist as they are.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Genre rows are keyed by id alone; count and winCount are plain NOT NULL integers with no
        // default, so each insert must give them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GenreLocal` (`id` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `name` TEXT NOT NULL, `image` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `count` INTEGER NOT NULL, `winCount` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The columns prefixed serie, author and reader hold those records' fields flattened into
        // the book row; only serieid and seriename may be null, so a book without a series stores
        // nulls there while every author and reader field must be filled.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookLocal` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `rate` REAL NOT NULL, `rateCount` INTEGER NOT NULL, `reviewCount` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `totalTime` INTEGER NOT NULL, `totalSize` REAL NOT NULL, `readingProgress` REAL NOT NULL, `timeCreated` INTEGER NOT NULL, `favoriteChangeTime` INTEGER NOT NULL, `serieid` INTEGER, `seriename` TEXT, `seriebookId` INTEGER NOT NULL, `authorid` INTEGER NOT NULL, `authorname` TEXT NOT NULL, `authorbooksCount` INTEGER NOT NULL, `authorbookId` INTEGER NOT NULL, `authorurl` TEXT NOT NULL, `readerid` INTEGER NOT NULL, `readername` TEXT NOT NULL, `readerbooksCount` INTEGER NOT NULL, `readerbookId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The id here may be null, unlike the other tables, and the validation block below expects
        // exactly that, so making it NOT NULL would need both places changed together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SerieLocal` (`id` INTEGER, `name` TEXT, `bookId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AuthorLocal` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `booksCount` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ReaderLocal` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `booksCount` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The only table whose id is AUTOINCREMENT, so SQLite never reuses an id even after rows
        // are deleted; the other link tables use a plain id key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookWithCategory` (`bookId` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeCreated` INTEGER NOT NULL)");
        // Deleting or renumbering a book removes or renumbers its tracks, but only while foreign
        // keys are on, which onOpen arranges; a track whose bookId has no BookLocal row is
        // refused.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TrackLocal` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `bookId` INTEGER NOT NULL, `time` INTEGER NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`bookId`) REFERENCES `BookLocal`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Links a book to a genre by id; no foreign key ties either column to its table, so
        // deleting a book or genre leaves these rows behind.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookWithGenre` (`bookId` INTEGER NOT NULL, `genreId` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Bookmarks follow their book through the same cascading foreign key as tracks, so
        // deleting a BookLocal row also removes that book's bookmarks.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookmarkLocal` (`id` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `trackUrl` TEXT NOT NULL, `time` INTEGER NOT NULL, `text` TEXT NOT NULL, `trackId` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `isSync` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`bookId`) REFERENCES `BookLocal`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Book-to-author link rows with their own id key and no foreign keys; the same pair may
        // repeat under different ids.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookWithAuthor` (`bookId` INTEGER NOT NULL, `authorId` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookWithReader` (`bookId` INTEGER NOT NULL, `readerId` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The key is the position, not the book: rows (bookId 12, position 1) and (bookId 5,
        // position 2) fit, and a second write for position 1 collides, while one book may appear
        // at several positions.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookTop` (`bookId` INTEGER NOT NULL, `ratingPosition` INTEGER NOT NULL, PRIMARY KEY(`ratingPosition`))");
        // Same position-keyed layout as BookTop, so each position holds one book.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LatestBook` (`bookId` INTEGER NOT NULL, `latestPosition` INTEGER NOT NULL, PRIMARY KEY(`latestPosition`))");
        // Again keyed by position rather than by book, like the two lists above.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PopularBook` (`bookId` INTEGER NOT NULL, `popularPosition` INTEGER NOT NULL, PRIMARY KEY(`popularPosition`))");
        // One progress row per book, since bookId is the key; a new write for the same book
        // collides with the old row instead of adding a second one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookProgressLocal` (`bookId` INTEGER NOT NULL, `trackNumber` INTEGER NOT NULL, `trackProgress` INTEGER NOT NULL, `trackPercentPosition` INTEGER NOT NULL, `totalProgressPercent` REAL NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`bookId`))");
        // One count per book, keyed by bookId with no link to BookLocal.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ReadingNow` (`bookId` INTEGER NOT NULL, `readingCount` INTEGER NOT NULL, PRIMARY KEY(`bookId`))");
        // One rating per book, stored as REAL and keyed by bookId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookRating` (`bookId` INTEGER NOT NULL, `rating` REAL NOT NULL, PRIMARY KEY(`bookId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookSeriesLocal` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `image` TEXT NOT NULL, `timeCreated` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by authorId alone, so each author can hold only one row here, whichever seriesId
        // it names.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookSeriesAuthorLocal` (`authorId` INTEGER NOT NULL, `seriesId` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`authorId`))");
        // One state per challenge id, stored as an integer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ShowedChallengeLocal` (`challengeId` INTEGER NOT NULL, `challengeState` INTEGER NOT NULL, PRIMARY KEY(`challengeId`))");
        // Stands alone: author, reader and series are plain text columns here, not ids pointing to
        // the other tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MyBookLocale` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `author` TEXT NOT NULL, `reader` TEXT NOT NULL, `uri` TEXT NOT NULL, `series` TEXT NOT NULL, `totalTime` INTEGER NOT NULL, `totalSize` REAL NOT NULL, `timeCreated` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Holds the schema identity that RoomOpenHelper reads on each open to detect a file built
        // from a different schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single identity row at the fixed id, overwriting it after a
        // rebuild; the string must equal the identity hash passed to RoomOpenHelper, or opening
        // the file fails the identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '36b7c9073378933d4af0f793a3019708')");
      }

      // Used for a destructive migration: every app table is dropped, then RoomOpenHelper rebuilds
      // them through createAllTables, so all stored data is lost; room_master_table is not
      // dropped, and its row is replaced by the insert above.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `GenreLocal`");
        _db.execSQL("DROP TABLE IF EXISTS `BookLocal`");
        _db.execSQL("DROP TABLE IF EXISTS `SerieLocal`");
        _db.execSQL("DROP TABLE IF EXISTS `AuthorLocal`");
        _db.execSQL("DROP TABLE IF EXISTS `ReaderLocal`");
        _db.execSQL("DROP TABLE IF EXISTS `BookWithCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `TrackLocal`");
        _db.execSQL("DROP TABLE IF EXISTS `BookWithGenre`");
        _db.execSQL("DROP TABLE IF EXISTS `BookmarkLocal`");
        _db.execSQL("DROP TABLE IF EXISTS `BookWithAuthor`");
        _db.execSQL("DROP TABLE IF EXISTS `BookWithReader`");
        _db.execSQL("DROP TABLE IF EXISTS `BookTop`");
        _db.execSQL("DROP TABLE IF EXISTS `LatestBook`");
        _db.execSQL("DROP TABLE IF EXISTS `PopularBook`");
        _db.execSQL("DROP TABLE IF EXISTS `BookProgressLocal`");
        _db.execSQL("DROP TABLE IF EXISTS `ReadingNow`");
        _db.execSQL("DROP TABLE IF EXISTS `BookRating`");
        _db.execSQL("DROP TABLE IF EXISTS `BookSeriesLocal`");
        _db.execSQL("DROP TABLE IF EXISTS `BookSeriesAuthorLocal`");
        _db.execSQL("DROP TABLE IF EXISTS `ShowedChallengeLocal`");
        _db.execSQL("DROP TABLE IF EXISTS `MyBookLocale`");
        // Callbacks registered on the database builder hear about the wipe only after all drops
        // have run; mCallbacks may be null when none were added, hence the check.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once after a new file's tables exist; it only forwards to the builder's callbacks, in
      // list order.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open after create or migrate has finished; the three steps below must come
      // before the callbacks so those see a ready database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The base class uses this handle for its own work; it has to be set before any DAO call
        // reaches the database.
        mDatabase = _db;
        // SQLite leaves foreign keys off on each new connection, so without this the cascades on
        // TrackLocal and BookmarkLocal would never fire and dangling bookIds would be accepted.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the change tracking that lets observers of the tables listed in
        // createInvalidationTracker learn about writes; skipping it would leave such observers
        // without updates.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migrations; DBUtil drops full-text sync triggers so migration steps can change
      // tables without them firing.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is needed after migrating here; schema checking happens in onValidateSchema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // RoomOpenHelper calls this to compare the file's real schema with the expected one; each
      // table is checked in turn, and the first mismatch returns false with a message, which stops
      // the database from opening.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Map capacities match the column counts, seven here; the map key is the column name, so
        // two columns with one name could not both be checked.
        final HashMap<String, TableInfo.Column> _columnsGenreLocal = new HashMap<String, TableInfo.Column>(7);
        // Column arguments are name, SQLite type, NOT NULL flag, position in the primary key,
        // default value and source; ("id", "INTEGER", true, 1) is a non-null first key column,
        // while a 0 position marks a column outside the key.
        _columnsGenreLocal.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenreLocal.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenreLocal.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenreLocal.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenreLocal.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenreLocal.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenreLocal.put("winCount", new TableInfo.Column("winCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean the expected table has no foreign keys and no indices; a foreign key or
        // index added by a migration would then make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysGenreLocal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGenreLocal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGenreLocal = new TableInfo("GenreLocal", _columnsGenreLocal, _foreignKeysGenreLocal, _indicesGenreLocal);
        // TableInfo.read builds the same kind of description from the live file's schema, so both
        // sides of the comparison have one shape.
        final TableInfo _existingGenreLocal = TableInfo.read(_db, "GenreLocal");
        // TableInfo.equals compares table name, every column's type, nullability and key position,
        // plus the foreign keys and indices; any one difference ends validation here.
        if (!_infoGenreLocal.equals(_existingGenreLocal)) {
          // The message names the table and entity class and prints both expected and found
          // descriptions, so a failed open shows exactly which column differs.
          return new RoomOpenHelper.ValidationResult(false, "GenreLocal(com.garvedex.abook.source.storage.local.data.GenreLocal).\n"
                  + " Expected:\n" + _infoGenreLocal + "\n"
                  + " Found:\n" + _existingGenreLocal);
        }
        // Twenty-five expected columns, matching every column of the BookLocal CREATE statement,
        // embedded author, reader and series fields included.
        final HashMap<String, TableInfo.Column> _columnsBookLocal = new HashMap<String, TableInfo.Column>(25);
        _columnsBookLocal.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookLocal.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookLocal.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookLocal.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookLocal.put("rate", new TableInfo.Column("rate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookLocal.put("rateCount", new TableInfo.Column("rateCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookLocal.put("reviewCount", new TableInfo.Column("reviewCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookLocal.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookLocal.put("totalTime", new TableInfo.Column("totalTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookLocal.put("totalSize", new TableInfo.Column("totalSize", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookLocal.put("readingProgress", new TableInfo.Column("readingProgress", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookLocal.put("timeCreated", new TableInfo.Column("timeCreated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookLocal.put("favoriteChangeTime", new TableInfo.Column("favoriteChangeTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Only serieid and seriename are expected with NOT NULL false, mirroring the CREATE
        // statement; changing either side alone fails validation.
        _columnsBookLocal.put("serieid", new TableInfo.Column("serieid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookLocal.put("seriename", new TableInfo.Column("seriename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookLocal.put("seriebookId", new TableInfo.Column("seriebookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookLocal.put("authorid", new TableInfo.Column("authorid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookLocal.put("authorname", new TableInfo.Column("authorname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookLocal.put("authorbooksCount", new TableInfo.Column("authorbooksCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookLocal.put("authorbookId", new TableInfo.Column("authorbookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookLocal.put("authorurl", new TableInfo.Column("authorurl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookLocal.put("readerid", new TableInfo.Column("readerid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookLocal.put("readername", new TableInfo.Column("readername", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookLocal.put("readerbooksCount", new TableInfo.Column("readerbooksCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookLocal.put("readerbookId", new TableInfo.Column("readerbookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookLocal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookLocal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookLocal = new TableInfo("BookLocal", _columnsBookLocal, _foreignKeysBookLocal, _indicesBookLocal);
        final TableInfo _existingBookLocal = TableInfo.read(_db, "BookLocal");
        if (!_infoBookLocal.equals(_existingBookLocal)) {
          return new RoomOpenHelper.ValidationResult(false, "BookLocal(com.garvedex.abook.source.storage.local.data.book.BookLocal).\n"
                  + " Expected:\n" + _infoBookLocal + "\n"
                  + " Found:\n" + _existingBookLocal);
        }
        final HashMap<String, TableInfo.Column> _columnsSerieLocal = new HashMap<String, TableInfo.Column>(3);
        // The key column is expected with NOT NULL false here, matching the nullable id in the
        // SerieLocal CREATE statement.
        _columnsSerieLocal.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerieLocal.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerieLocal.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSerieLocal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSerieLocal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSerieLocal = new TableInfo("SerieLocal", _columnsSerieLocal, _foreignKeysSerieLocal, _indicesSerieLocal);
        final TableInfo _existingSerieLocal = TableInfo.read(_db, "SerieLocal");
        if (!_infoSerieLocal.equals(_existingSerieLocal)) {
          return new RoomOpenHelper.ValidationResult(false, "SerieLocal(com.garvedex.abook.source.storage.local.data.SerieLocal).\n"
                  + " Expected:\n" + _infoSerieLocal + "\n"
                  + " Found:\n" + _existingSerieLocal);
        }
        final HashMap<String, TableInfo.Column> _columnsAuthorLocal = new HashMap<String, TableInfo.Column>(5);
        _columnsAuthorLocal.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthorLocal.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthorLocal.put("booksCount", new TableInfo.Column("booksCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthorLocal.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthorLocal.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAuthorLocal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAuthorLocal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAuthorLocal = new TableInfo("AuthorLocal", _columnsAuthorLocal, _foreignKeysAuthorLocal, _indicesAuthorLocal);
        final TableInfo _existingAuthorLocal = TableInfo.read(_db, "AuthorLocal");
        if (!_infoAuthorLocal.equals(_existingAuthorLocal)) {
          return new RoomOpenHelper.ValidationResult(false, "AuthorLocal(com.garvedex.abook.source.storage.local.data.author.AuthorLocal).\n"
                  + " Expected:\n" + _infoAuthorLocal + "\n"
                  + " Found:\n" + _existingAuthorLocal);
        }
        final HashMap<String, TableInfo.Column> _columnsReaderLocal = new HashMap<String, TableInfo.Column>(4);
        _columnsReaderLocal.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderLocal.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderLocal.put("booksCount", new TableInfo.Column("booksCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderLocal.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReaderLocal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReaderLocal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReaderLocal = new TableInfo("ReaderLocal", _columnsReaderLocal, _foreignKeysReaderLocal, _indicesReaderLocal);
        final TableInfo _existingReaderLocal = TableInfo.read(_db, "ReaderLocal");
        if (!_infoReaderLocal.equals(_existingReaderLocal)) {
          return new RoomOpenHelper.ValidationResult(false, "ReaderLocal(com.garvedex.abook.source.storage.local.data.reader.ReaderLocal).\n"
                  + " Expected:\n" + _infoReaderLocal + "\n"
                  + " Found:\n" + _existingReaderLocal);
        }
        final HashMap<String, TableInfo.Column> _columnsBookWithCategory = new HashMap<String, TableInfo.Column>(4);
        _columnsBookWithCategory.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookWithCategory.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // AUTOINCREMENT is not part of the TableInfo description; only the type, NOT NULL flag and
        // key position of id are compared.
        _columnsBookWithCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookWithCategory.put("timeCreated", new TableInfo.Column("timeCreated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookWithCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookWithCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookWithCategory = new TableInfo("BookWithCategory", _columnsBookWithCategory, _foreignKeysBookWithCategory, _indicesBookWithCategory);
        final TableInfo _existingBookWithCategory = TableInfo.read(_db, "BookWithCategory");
        if (!_infoBookWithCategory.equals(_existingBookWithCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "BookWithCategory(com.garvedex.abook.source.storage.local.data.categories.BookWithCategory).\n"
                  + " Expected:\n" + _infoBookWithCategory + "\n"
                  + " Found:\n" + _existingBookWithCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsTrackLocal = new HashMap<String, TableInfo.Column>(5);
        _columnsTrackLocal.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackLocal.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackLocal.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackLocal.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackLocal.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Capacity one for the single expected foreign key from bookId to BookLocal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackLocal = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are referenced table, delete action, update action, local columns and
        // referenced columns; both actions must read CASCADE for the existing table to match.
        _foreignKeysTrackLocal.add(new TableInfo.ForeignKey("BookLocal", "CASCADE", "CASCADE", Arrays.asList("bookId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTrackLocal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrackLocal = new TableInfo("TrackLocal", _columnsTrackLocal, _foreignKeysTrackLocal, _indicesTrackLocal);
        final TableInfo _existingTrackLocal = TableInfo.read(_db, "TrackLocal");
        if (!_infoTrackLocal.equals(_existingTrackLocal)) {
          return new RoomOpenHelper.ValidationResult(false, "TrackLocal(com.garvedex.abook.source.storage.local.data.TrackLocal).\n"
                  + " Expected:\n" + _infoTrackLocal + "\n"
                  + " Found:\n" + _existingTrackLocal);
        }
        final HashMap<String, TableInfo.Column> _columnsBookWithGenre = new HashMap<String, TableInfo.Column>(3);
        _columnsBookWithGenre.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookWithGenre.put("genreId", new TableInfo.Column("genreId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookWithGenre.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookWithGenre = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookWithGenre = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookWithGenre = new TableInfo("BookWithGenre", _columnsBookWithGenre, _foreignKeysBookWithGenre, _indicesBookWithGenre);
        final TableInfo _existingBookWithGenre = TableInfo.read(_db, "BookWithGenre");
        if (!_infoBookWithGenre.equals(_existingBookWithGenre)) {
          return new RoomOpenHelper.ValidationResult(false, "BookWithGenre(com.garvedex.abook.source.storage.local.data.genres.BookWithGenre).\n"
                  + " Expected:\n" + _infoBookWithGenre + "\n"
                  + " Found:\n" + _existingBookWithGenre);
        }
        final HashMap<String, TableInfo.Column> _columnsBookmarkLocal = new HashMap<String, TableInfo.Column>(8);
        _columnsBookmarkLocal.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkLocal.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkLocal.put("trackUrl", new TableInfo.Column("trackUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkLocal.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkLocal.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkLocal.put("trackId", new TableInfo.Column("trackId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkLocal.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkLocal.put("isSync", new TableInfo.Column("isSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookmarkLocal = new HashSet<TableInfo.ForeignKey>(1);
        // Bookmarks expect the same cascading foreign key to BookLocal as tracks do.
        _foreignKeysBookmarkLocal.add(new TableInfo.ForeignKey("BookLocal", "CASCADE", "CASCADE", Arrays.asList("bookId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesBookmarkLocal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookmarkLocal = new TableInfo("BookmarkLocal", _columnsBookmarkLocal, _foreignKeysBookmarkLocal, _indicesBookmarkLocal);
        final TableInfo _existingBookmarkLocal = TableInfo.read(_db, "BookmarkLocal");
        if (!_infoBookmarkLocal.equals(_existingBookmarkLocal)) {
          return new RoomOpenHelper.ValidationResult(false, "BookmarkLocal(com.garvedex.abook.source.storage.local.data.BookmarkLocal).\n"
                  + " Expected:\n" + _infoBookmarkLocal + "\n"
                  + " Found:\n" + _existingBookmarkLocal);
        }
        final HashMap<String, TableInfo.Column> _columnsBookWithAuthor = new HashMap<String, TableInfo.Column>(3);
        _columnsBookWithAuthor.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookWithAuthor.put("authorId", new TableInfo.Column("authorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookWithAuthor.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookWithAuthor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookWithAuthor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookWithAuthor = new TableInfo("BookWithAuthor", _columnsBookWithAuthor, _foreignKeysBookWithAuthor, _indicesBookWithAuthor);
        final TableInfo _existingBookWithAuthor = TableInfo.read(_db, "BookWithAuthor");
        if (!_infoBookWithAuthor.equals(_existingBookWithAuthor)) {
          return new RoomOpenHelper.ValidationResult(false, "BookWithAuthor(com.garvedex.abook.source.storage.local.data.author.BookWithAuthor).\n"
                  + " Expected:\n" + _infoBookWithAuthor + "\n"
                  + " Found:\n" + _existingBookWithAuthor);
        }
        final HashMap<String, TableInfo.Column> _columnsBookWithReader = new HashMap<String, TableInfo.Column>(3);
        _columnsBookWithReader.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookWithReader.put("readerId", new TableInfo.Column("readerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookWithReader.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookWithReader = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookWithReader = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookWithReader = new TableInfo("BookWithReader", _columnsBookWithReader, _foreignKeysBookWithReader, _indicesBookWithReader);
        final TableInfo _existingBookWithReader = TableInfo.read(_db, "BookWithReader");
        if (!_infoBookWithReader.equals(_existingBookWithReader)) {
          return new RoomOpenHelper.ValidationResult(false, "BookWithReader(com.garvedex.abook.source.storage.local.data.reader.BookWithReader).\n"
                  + " Expected:\n" + _infoBookWithReader + "\n"
                  + " Found:\n" + _existingBookWithReader);
        }
        final HashMap<String, TableInfo.Column> _columnsBookTop = new HashMap<String, TableInfo.Column>(2);
        _columnsBookTop.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // ratingPosition is expected at key position 1 while bookId sits outside the key, matching
        // the position-keyed CREATE statement.
        _columnsBookTop.put("ratingPosition", new TableInfo.Column("ratingPosition", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookTop = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookTop = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookTop = new TableInfo("BookTop", _columnsBookTop, _foreignKeysBookTop, _indicesBookTop);
        final TableInfo _existingBookTop = TableInfo.read(_db, "BookTop");
        if (!_infoBookTop.equals(_existingBookTop)) {
          return new RoomOpenHelper.ValidationResult(false, "BookTop(com.garvedex.abook.source.storage.local.data.top.BookTop).\n"
                  + " Expected:\n" + _infoBookTop + "\n"
                  + " Found:\n" + _existingBookTop);
        }
        final HashMap<String, TableInfo.Column> _columnsLatestBook = new HashMap<String, TableInfo.Column>(2);
        _columnsLatestBook.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // As with BookTop, the position column is the key here.
        _columnsLatestBook.put("latestPosition", new TableInfo.Column("latestPosition", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLatestBook = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLatestBook = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLatestBook = new TableInfo("LatestBook", _columnsLatestBook, _foreignKeysLatestBook, _indicesLatestBook);
        final TableInfo _existingLatestBook = TableInfo.read(_db, "LatestBook");
        if (!_infoLatestBook.equals(_existingLatestBook)) {
          return new RoomOpenHelper.ValidationResult(false, "LatestBook(com.garvedex.abook.source.storage.local.data.latest.LatestBook).\n"
                  + " Expected:\n" + _infoLatestBook + "\n"
                  + " Found:\n" + _existingLatestBook);
        }
        final HashMap<String, TableInfo.Column> _columnsPopularBook = new HashMap<String, TableInfo.Column>(2);
        _columnsPopularBook.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularBook.put("popularPosition", new TableInfo.Column("popularPosition", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPopularBook = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPopularBook = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPopularBook = new TableInfo("PopularBook", _columnsPopularBook, _foreignKeysPopularBook, _indicesPopularBook);
        final TableInfo _existingPopularBook = TableInfo.read(_db, "PopularBook");
        if (!_infoPopularBook.equals(_existingPopularBook)) {
          return new RoomOpenHelper.ValidationResult(false, "PopularBook(com.garvedex.abook.source.storage.local.data.popular.PopularBook).\n"
                  + " Expected:\n" + _infoPopularBook + "\n"
                  + " Found:\n" + _existingPopularBook);
        }
        final HashMap<String, TableInfo.Column> _columnsBookProgressLocal = new HashMap<String, TableInfo.Column>(6);
        // bookId is the sole key column, the check behind one progress row per book.
        _columnsBookProgressLocal.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookProgressLocal.put("trackNumber", new TableInfo.Column("trackNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookProgressLocal.put("trackProgress", new TableInfo.Column("trackProgress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookProgressLocal.put("trackPercentPosition", new TableInfo.Column("trackPercentPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookProgressLocal.put("totalProgressPercent", new TableInfo.Column("totalProgressPercent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookProgressLocal.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookProgressLocal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookProgressLocal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookProgressLocal = new TableInfo("BookProgressLocal", _columnsBookProgressLocal, _foreignKeysBookProgressLocal, _indicesBookProgressLocal);
        final TableInfo _existingBookProgressLocal = TableInfo.read(_db, "BookProgressLocal");
        if (!_infoBookProgressLocal.equals(_existingBookProgressLocal)) {
          return new RoomOpenHelper.ValidationResult(false, "BookProgressLocal(com.garvedex.abook.source.storage.local.data.BookProgressLocal).\n"
                  + " Expected:\n" + _infoBookProgressLocal + "\n"
                  + " Found:\n" + _existingBookProgressLocal);
        }
        final HashMap<String, TableInfo.Column> _columnsReadingNow = new HashMap<String, TableInfo.Column>(2);
        _columnsReadingNow.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadingNow.put("readingCount", new TableInfo.Column("readingCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReadingNow = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReadingNow = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReadingNow = new TableInfo("ReadingNow", _columnsReadingNow, _foreignKeysReadingNow, _indicesReadingNow);
        final TableInfo _existingReadingNow = TableInfo.read(_db, "ReadingNow");
        if (!_infoReadingNow.equals(_existingReadingNow)) {
          return new RoomOpenHelper.ValidationResult(false, "ReadingNow(com.garvedex.abook.source.storage.local.data.reading_now.ReadingNow).\n"
                  + " Expected:\n" + _infoReadingNow + "\n"
                  + " Found:\n" + _existingReadingNow);
        }
        final HashMap<String, TableInfo.Column> _columnsBookRating = new HashMap<String, TableInfo.Column>(2);
        // bookId alone keys the rating table.
        _columnsBookRating.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookRating.put("rating", new TableInfo.Column("rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookRating = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookRating = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookRating = new TableInfo("BookRating", _columnsBookRating, _foreignKeysBookRating, _indicesBookRating);
        final TableInfo _existingBookRating = TableInfo.read(_db, "BookRating");
        if (!_infoBookRating.equals(_existingBookRating)) {
          return new RoomOpenHelper.ValidationResult(false, "BookRating(com.garvedex.abook.source.storage.local.data.rating.BookRating).\n"
                  + " Expected:\n" + _infoBookRating + "\n"
                  + " Found:\n" + _existingBookRating);
        }
        final HashMap<String, TableInfo.Column> _columnsBookSeriesLocal = new HashMap<String, TableInfo.Column>(4);
        _columnsBookSeriesLocal.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookSeriesLocal.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookSeriesLocal.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookSeriesLocal.put("timeCreated", new TableInfo.Column("timeCreated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookSeriesLocal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookSeriesLocal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookSeriesLocal = new TableInfo("BookSeriesLocal", _columnsBookSeriesLocal, _foreignKeysBookSeriesLocal, _indicesBookSeriesLocal);
        final TableInfo _existingBookSeriesLocal = TableInfo.read(_db, "BookSeriesLocal");
        if (!_infoBookSeriesLocal.equals(_existingBookSeriesLocal)) {
          return new RoomOpenHelper.ValidationResult(false, "BookSeriesLocal(com.garvedex.abook.source.storage.local.data.bookSeries.BookSeriesLocal).\n"
                  + " Expected:\n" + _infoBookSeriesLocal + "\n"
                  + " Found:\n" + _existingBookSeriesLocal);
        }
        final HashMap<String, TableInfo.Column> _columnsBookSeriesAuthorLocal = new HashMap<String, TableInfo.Column>(3);
        // authorId alone is expected as the key, matching one row per author.
        _columnsBookSeriesAuthorLocal.put("authorId", new TableInfo.Column("authorId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookSeriesAuthorLocal.put("seriesId", new TableInfo.Column("seriesId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookSeriesAuthorLocal.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookSeriesAuthorLocal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookSeriesAuthorLocal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookSeriesAuthorLocal = new TableInfo("BookSeriesAuthorLocal", _columnsBookSeriesAuthorLocal, _foreignKeysBookSeriesAuthorLocal, _indicesBookSeriesAuthorLocal);
        final TableInfo _existingBookSeriesAuthorLocal = TableInfo.read(_db, "BookSeriesAuthorLocal");
        if (!_infoBookSeriesAuthorLocal.equals(_existingBookSeriesAuthorLocal)) {
          return new RoomOpenHelper.ValidationResult(false, "BookSeriesAuthorLocal(com.garvedex.abook.source.storage.local.data.bookSeries.BookSeriesAuthorLocal).\n"
                  + " Expected:\n" + _infoBookSeriesAuthorLocal + "\n"
                  + " Found:\n" + _existingBookSeriesAuthorLocal);
        }
        final HashMap<String, TableInfo.Column> _columnsShowedChallengeLocal = new HashMap<String, TableInfo.Column>(2);
        // challengeId is the sole key, one state per challenge.
        _columnsShowedChallengeLocal.put("challengeId", new TableInfo.Column("challengeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowedChallengeLocal.put("challengeState", new TableInfo.Column("challengeState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShowedChallengeLocal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShowedChallengeLocal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShowedChallengeLocal = new TableInfo("ShowedChallengeLocal", _columnsShowedChallengeLocal, _foreignKeysShowedChallengeLocal, _indicesShowedChallengeLocal);
        final TableInfo _existingShowedChallengeLocal = TableInfo.read(_db, "ShowedChallengeLocal");
        if (!_infoShowedChallengeLocal.equals(_existingShowedChallengeLocal)) {
          return new RoomOpenHelper.ValidationResult(false, "ShowedChallengeLocal(com.garvedex.abook.source.storage.local.data.challenge.ShowedChallengeLocal).\n"
                  + " Expected:\n" + _infoShowedChallengeLocal + "\n"
                  + " Found:\n" + _existingShowedChallengeLocal);
        }
        final HashMap<String, TableInfo.Column> _columnsMyBookLocale = new HashMap<String, TableInfo.Column>(10);
        // MyBookLocale's ten columns are all NOT NULL, with id as its key.
        _columnsMyBookLocale.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBookLocale.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBookLocale.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBookLocale.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBookLocale.put("reader", new TableInfo.Column("reader", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBookLocale.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBookLocale.put("series", new TableInfo.Column("series", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBookLocale.put("totalTime", new TableInfo.Column("totalTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBookLocale.put("totalSize", new TableInfo.Column("totalSize", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBookLocale.put("timeCreated", new TableInfo.Column("timeCreated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyBookLocale = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyBookLocale = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyBookLocale = new TableInfo("MyBookLocale", _columnsMyBookLocale, _foreignKeysMyBookLocale, _indicesMyBookLocale);
        final TableInfo _existingMyBookLocale = TableInfo.read(_db, "MyBookLocale");
        if (!_infoMyBookLocale.equals(_existingMyBookLocale)) {
          return new RoomOpenHelper.ValidationResult(false, "MyBookLocale(com.garvedex.abook.source.storage.local.data.mybook.MyBookLocale).\n"
                  + " Expected:\n" + _infoMyBookLocale + "\n"
                  + " Found:\n" + _existingMyBookLocale);
        }
        // Reached only when all twenty-one tables matched; the null message is unused on success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "36b7c9073378933d4af0f793a3019708", "d5c780da64a54a80737b49b2d5fa3b10");
    // The helper configuration carries the context, the file name from the builder and the
    // callback wrapping the delegate; a null name gives an in-memory database under
    // SupportSQLiteOpenHelper's rules.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the builder decides the concrete SQLite implementation; this class only
    // hands it the configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker that maps writes on these tables to observer notifications.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table here has full-text shadow tables and no views are
    // declared.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the names passed here are watched; a table created above but left off this list would
    // change without notifying anyone observing it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "GenreLocal","BookLocal","SerieLocal","AuthorLocal","ReaderLocal","BookWithCategory","TrackLocal","BookWithGenre","BookmarkLocal","BookWithAuthor","BookWithReader","BookTop","LatestBook","PopularBook","BookProgressLocal","ReadingNow","BookRating","BookSeriesLocal","BookSeriesAuthorLocal","ShowedChallengeLocal","MyBookLocale");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, since
    // this runs many statements and a VACUUM.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // On SDK 21 and up the foreign-key check can be put off until commit; below that, the code
    // turns foreign keys off outright instead.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      // SQLite ignores foreign_keys changes inside a transaction, so this must run before
      // beginTransaction.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // All deletes share one transaction, so they commit together or, on an exception, not at
      // all.
      super.beginTransaction();
      // Deferring checks to commit means the order of DELETE statements cannot trip a foreign-key
      // error partway through, because the check sees only the final empty state.
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // The order mirrors the CREATE list; BookLocal goes before TrackLocal and BookmarkLocal,
      // whose rows its cascade already removes while foreign keys are on.
      _db.execSQL("DELETE FROM `GenreLocal`");
      _db.execSQL("DELETE FROM `BookLocal`");
      _db.execSQL("DELETE FROM `SerieLocal`");
      _db.execSQL("DELETE FROM `AuthorLocal`");
      _db.execSQL("DELETE FROM `ReaderLocal`");
      _db.execSQL("DELETE FROM `BookWithCategory`");
      _db.execSQL("DELETE FROM `TrackLocal`");
      _db.execSQL("DELETE FROM `BookWithGenre`");
      _db.execSQL("DELETE FROM `BookmarkLocal`");
      _db.execSQL("DELETE FROM `BookWithAuthor`");
      _db.execSQL("DELETE FROM `BookWithReader`");
      _db.execSQL("DELETE FROM `BookTop`");
      _db.execSQL("DELETE FROM `LatestBook`");
      _db.execSQL("DELETE FROM `PopularBook`");
      _db.execSQL("DELETE FROM `BookProgressLocal`");
      _db.execSQL("DELETE FROM `ReadingNow`");
      _db.execSQL("DELETE FROM `BookRating`");
      _db.execSQL("DELETE FROM `BookSeriesLocal`");
      _db.execSQL("DELETE FROM `BookSeriesAuthorLocal`");
      _db.execSQL("DELETE FROM `ShowedChallengeLocal`");
      _db.execSQL("DELETE FROM `MyBookLocale`");
      // Marks the transaction for commit; without this call endTransaction below would roll back
      // every delete.
      super.setTransactionSuccessful();
    } finally {
      // Runs even if a delete throws, so the transaction is always ended and the cleanup that
      // follows still happens.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full checkpoint copies the write-ahead log into the main file so the removed rows leave
      // the log too; the cursor is closed at once because its result is not read.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped if some outer transaction on this
      // connection is still open; otherwise it rebuilds the file and frees the emptied pages.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Room checks this map at start-up against the converters given to the builder; each DAO
  // interface maps to the converter classes its implementation reports.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // One entry per DAO interface, ten in all, each asking its implementation class for its list.
    _typeConvertersMap.put(ChallengeDao.class, ChallengeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GenreDao.class, GenreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookDao.class, BookDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookSeriesDao.class, BookSeriesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookmarkDao.class, BookmarkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AuthorDao.class, AuthorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MyBookDao.class, MyBookDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReaderDao.class, ReaderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReadingNowDao.class, ReadingNowDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookRatingDao.class, BookRatingDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No automatic-migration specs are needed, so an empty set is returned.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // This class contributes no automatic migrations; the map of specs is not read.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // An empty list, so any step between schema versions has to come from the builder
    // configuration.
    return Arrays.asList();
  }

  // Lazy getter using double-checked locking; the nine getters below follow the same pattern for
  // their own DAO field.
  @Override
  public ChallengeDao challengeDao() {
    // Fast path without the lock once the DAO exists; the volatile field makes this read see the
    // finished object.
    if (_challengeDao != null) {
      return _challengeDao;
    } else {
      // Locking on the database instance serialises first creation across all ten getters.
      synchronized(this) {
        // Checked again under the lock: if two threads both saw null, the second one to enter
        // finds the first one's instance and returns it, so only one ChallengeDao_Impl is kept.
        if(_challengeDao == null) {
          _challengeDao = new ChallengeDao_Impl(this);
        }
        // The return sits inside the lock so the caller gets the field exactly as set there.
        return _challengeDao;
      }
    }
  }

  // Same double-checked pattern, caching one GenreDao_Impl built on this database.
  @Override
  public GenreDao genreDao() {
    if (_genreDao != null) {
      return _genreDao;
    } else {
      synchronized(this) {
        if(_genreDao == null) {
          _genreDao = new GenreDao_Impl(this);
        }
        return _genreDao;
      }
    }
  }

  // Same pattern for the book DAO; later calls return the cached instance.
  @Override
  public BookDao bookDao() {
    if (_bookDao != null) {
      return _bookDao;
    } else {
      synchronized(this) {
        if(_bookDao == null) {
          _bookDao = new BookDao_Impl(this);
        }
        return _bookDao;
      }
    }
  }

  // Same pattern for the series DAO.
  @Override
  public BookSeriesDao bookSeriesDao() {
    if (_bookSeriesDao != null) {
      return _bookSeriesDao;
    } else {
      synchronized(this) {
        if(_bookSeriesDao == null) {
          _bookSeriesDao = new BookSeriesDao_Impl(this);
        }
        return _bookSeriesDao;
      }
    }
  }

  // Same pattern for the bookmark DAO.
  @Override
  public BookmarkDao bookmarkDao() {
    if (_bookmarkDao != null) {
      return _bookmarkDao;
    } else {
      synchronized(this) {
        if(_bookmarkDao == null) {
          _bookmarkDao = new BookmarkDao_Impl(this);
        }
        return _bookmarkDao;
      }
    }
  }

  // Same pattern for the author DAO.
  @Override
  public AuthorDao authorDao() {
    if (_authorDao != null) {
      return _authorDao;
    } else {
      synchronized(this) {
        if(_authorDao == null) {
          _authorDao = new AuthorDao_Impl(this);
        }
        return _authorDao;
      }
    }
  }

  // Same pattern for the DAO over the stand-alone MyBookLocale table.
  @Override
  public MyBookDao myBookDao() {
    if (_myBookDao != null) {
      return _myBookDao;
    } else {
      synchronized(this) {
        if(_myBookDao == null) {
          _myBookDao = new MyBookDao_Impl(this);
        }
        return _myBookDao;
      }
    }
  }

  // Same pattern for the reader DAO.
  @Override
  public ReaderDao readerDao() {
    if (_readerDao != null) {
      return _readerDao;
    } else {
      synchronized(this) {
        if(_readerDao == null) {
          _readerDao = new ReaderDao_Impl(this);
        }
        return _readerDao;
      }
    }
  }

  // Same pattern for the reading-now DAO.
  @Override
  public ReadingNowDao readingNowDao() {
    if (_readingNowDao != null) {
      return _readingNowDao;
    } else {
      synchronized(this) {
        if(_readingNowDao == null) {
          _readingNowDao = new ReadingNowDao_Impl(this);
        }
        return _readingNowDao;
      }
    }
  }

  // Same pattern for the rating DAO, the last of the ten cached fields.
  @Override
  public BookRatingDao bookRatingDao() {
    if (_bookRatingDao != null) {
      return _bookRatingDao;
    } else {
      synchronized(this) {
        if(_bookRatingDao == null) {
          _bookRatingDao = new BookRatingDao_Impl(this);
        }
        return _bookRatingDao;
      }
    }
  }
}
