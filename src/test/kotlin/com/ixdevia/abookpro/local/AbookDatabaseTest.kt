/*
 * Opens AbookDatabase through Room with the same migration list in two ways: once from a newly
 * created file and once from a version-7 file built by hand. It also runs Migration28To29 alone
 * through a plain SupportSQLiteOpenHelper. The file helper writes raw SQL with the framework
 * SQLiteDatabase and then stamps the user version, and that number decides which migration path
 * Room takes on the next open. Each test uses its own file name: fresh-test, v7-test or v28-test.
 */
package com.ixdevia.abookpro.local

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.database.migrations.AchievementTableMigration34To36
import app.database.migrations.BookTableMigration7To8
import app.database.migrations.BookmarkTableMigration30To31
import app.database.migrations.DownloadBookTableMigration32To33
import app.database.migrations.ListeningBookTableMigration33To34
import app.database.migrations.Migration10To11
import app.database.migrations.Migration11To12
import app.database.migrations.Migration12To13
import app.database.migrations.Migration13To14
import app.database.migrations.Migration14To15
import app.database.migrations.Migration15To16
import app.database.migrations.Migration16To17
import app.database.migrations.Migration17To18
import app.database.migrations.Migration18To19
import app.database.migrations.Migration19To20
import app.database.migrations.Migration20To21
import app.database.migrations.Migration21To22
import app.database.migrations.Migration22To23
import app.database.migrations.Migration23To24
import app.database.migrations.Migration24To25
import app.database.migrations.Migration25To26
import app.database.migrations.Migration26To27
import app.database.migrations.Migration27To28
import app.database.migrations.Migration28To29
import app.database.migrations.Migration29To30
import app.database.migrations.Migration8To9
import app.database.migrations.Migration9To10
import com.ixdevia.abookpro.local.data.book.BookLocal
import com.ixdevia.abookpro.local.database.AbookDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The "ABookDatabase" file as AppComponent opens it: created fresh at 36, or brought up from 7. */
@RunWith(RobolectricTestRunner::class)
class AbookDatabaseTest {
    private val app = RuntimeEnvironment.getApplication()

    // The same list, in the same order, that AppComponent hands to addMigrations.
    private fun open(name: String, vararg extra: Migration) = Room.databaseBuilder(app, AbookDatabase::class.java, name)
        .addMigrations(*listOf(
            BookTableMigration7To8(), Migration8To9(), Migration9To10(), Migration10To11(),
            Migration11To12(), Migration12To13(), Migration13To14(), Migration14To15(),
            Migration15To16(), Migration16To17(), Migration17To18(), Migration18To19(),
            Migration19To20(), Migration20To21(), Migration21To22(), Migration22To23(),
            Migration23To24(), Migration24To25(), Migration25To26(), Migration26To27(),
            Migration27To28(), Migration28To29(), Migration29To30(),
            BookmarkTableMigration30To31(), DownloadBookTableMigration32To33(),
            ListeningBookTableMigration33To34(), AchievementTableMigration34To36()
        ).toTypedArray())
        .addMigrations(*extra)
        .build()

    /**
     * Opens or creates the named file in the app's database directory, making the directory first,
     * then runs the statements in order and sets the version.
     */
    private fun file(name: String, version: Int, vararg sql: String) =
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(name).apply { parentFile!!.mkdirs() }, null).use { db ->
            sql.forEach(db::execSQL)
            // Setting version writes the SQLite user_version that Room compares with its schema
            // version. The use block closes the file before Room opens it.
            db.version = version
        }

    /**
     * Reads the first column of the first row as a Long, which suits one-value queries such as
     * COUNT(*).
     */
    private fun SupportSQLiteDatabase.long(sql: String): Long = query(sql).use { it.moveToFirst(); it.getLong(0) }

    @Test
    fun freshSchemaPassesRoomsOwnTableCheckAndKeepsItsRows() = runBlocking {
        // The first open creates the schema at version 36, and book 3 is stored before closing.
        open("fresh-test").let { db ->
            db.bookDao().insertBook(BookLocal(id = 3, title = "Three"))
            db.close()
        }
        // One step back and a no-op step forward make Room validate every created table
        // against what the DAOs expect; a mismatch throws "Migration didn't properly handle".
        file("fresh-test", 35)
        // This empty step is the path Room finds from 35 to 36. It adds no change, so the check
        // sees the schema exactly as first created.
        val db = open("fresh-test", object : Migration(35, 36) {
            override fun migrate(db: SupportSQLiteDatabase) {}
        })
        try {
            // The row written before the stamp change is read back through the DAO, so the tables
            // kept their data through the check.
            assertEquals("Three", db.bookDao().getBookById(3)!!.bookEntity.title)
        } finally {
            db.close()
        }
    }

    @Test
    fun version7FileComesUpTo36ThroughTheRegisteredChainWithItsBooks() = runBlocking {
        // Version-7 tables as the migrations find them: what they alter, copy or read and create nowhere.
        file("v7-test", 7,
            "CREATE TABLE `BookLocal` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `totalTime` INTEGER NOT NULL, `readingProgress` REAL NOT NULL, `timeCreated` INTEGER NOT NULL, `serieid` INTEGER, `seriename` TEXT, `seriebookId` INTEGER NOT NULL, `authorid` INTEGER NOT NULL, `authorname` TEXT NOT NULL, `authorbooksCount` INTEGER NOT NULL, `authorbookId` INTEGER NOT NULL, `readerid` INTEGER NOT NULL, `readername` TEXT NOT NULL, `readerbooksCount` INTEGER NOT NULL, `readerbookId` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE `GenreLocal` (`id` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `name` TEXT NOT NULL, `image` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE `SerieLocal` (`id` INTEGER, `name` TEXT, `bookId` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE `AuthorLocal` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `booksCount` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE `ReaderLocal` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `booksCount` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE `BookWithCategory` (`bookId` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL)",
            "CREATE TABLE `TrackLocal` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `bookId` INTEGER NOT NULL, `time` INTEGER NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`bookId`) REFERENCES `BookLocal`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
            "CREATE TABLE `BookmarkLocal` (`id` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `trackUrl` TEXT NOT NULL, `time` INTEGER NOT NULL, `text` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "INSERT INTO BookLocal VALUES (7, 'Seven', 'd', 'i', 1, 3600, 0.5, 70, NULL, NULL, 0, 2, 'Author', 1, 7, 4, 'Reader', 1, 7)",
            "INSERT INTO BookLocal VALUES (8, 'Eight', 'd', 'i', 0, 60, 0.0, 80, NULL, NULL, 0, 2, 'Author', 1, 8, 4, 'Reader', 1, 8)",
            "INSERT INTO BookWithCategory VALUES (8, 3)",
            "INSERT INTO TrackLocal VALUES (1, 'one', 7, 100, 'u')")

        // Room opens lazily, so the chain from 7 up to 36 runs on the first DAO query below.
        val db = open("v7-test")
        try {
            val seven = db.bookDao().getBookById(7)!!
            // The names come from the flat authorname and readername columns of the version-7 row.
            assertEquals("Author" to "Reader", seven.bookEntity.author.name to seven.bookEntity.reader.name)
            // The version-7 table had no totalSize column, and the migrated row reads -1.
            assertEquals(-1f, seven.bookEntity.totalSize, 0f)
            // Book 7 ends up linked to category 7 even though the file gave it no link row, while
            // book 8 keeps its stored link to 3.
            assertEquals(listOf(7L), seven.categories.map { it.categoryId })
            assertEquals(listOf(3L), db.bookDao().getBookById(8)!!.categories.map { it.categoryId })
            // The track of book 7 is still there after the chain, counted with raw SQL instead of
            // a DAO.
            assertEquals(1L, db.openHelper.writableDatabase.long("SELECT COUNT(*) FROM TrackLocal WHERE bookId = 7"))
        } finally {
            db.close()
        }
    }

    @Test
    fun duplicateCategoryLinksSurviveTheRekeyTo29() {
        // Three links, two of them the same (8, 3) pair with different timeCreated values.
        file("v28-test", 28,
            "CREATE TABLE `BookWithCategory` (`bookId` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `timeCreated` INTEGER NOT NULL)",
            "INSERT INTO BookWithCategory VALUES (8, 3, 1), (8, 3, 2), (9, 3, 1)")
        // A bare helper at version 29 runs only Migration28To29 from onUpgrade, without Room and
        // its schema check, so only that step's effect on this one table is seen.
        val config = SupportSQLiteOpenHelper.Configuration.builder(app).name("v28-test")
            .callback(object : SupportSQLiteOpenHelper.Callback(29) {
                // Not called here, since the file already exists at version 28.
                override fun onCreate(db: SupportSQLiteDatabase) {}
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Migration28To29().migrate(db)
            }).build()
        // The two (8, 3) rows become one and (9, 3) stays: 3 rows go in and 2 come out.
        FrameworkSQLiteOpenHelperFactory().create(config).writableDatabase.use { db ->
            assertEquals(2L, db.long("SELECT COUNT(*) FROM BookWithCategory"))
        }
    }
}
