/*
 * Runs the bookmark, auto, download, listening-book and achievement migrations over a hand-built
 * BookmarkLocal table and checks the rows and defaults they leave. The helper's callbacks do
 * nothing, so the test creates the starting table itself.
 */
package app.database.migrations

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import migrations.DatabaseAutoMigration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MigrationsTest {
    private lateinit var helper: SupportSQLiteOpenHelper
    private lateinit var db: SupportSQLiteDatabase

    @Before
    fun open() {
        val config = SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
            .name("migrations-test")
            .callback(object : SupportSQLiteOpenHelper.Callback(8) {
                override fun onCreate(db: SupportSQLiteDatabase) {}
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            })
            .build()
        helper = FrameworkSQLiteOpenHelperFactory().create(config)
        db = helper.writableDatabase
    }

    @After
    fun close() = helper.close()

    /**
     * Reads the first column of the first row, so the query must return a row.
     */
    private fun count(sql: String): Int = db.query(sql).use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun bookmarksKeepTheirRowsAndGainUnsentSyncFlagUpTo36() {
        db.execSQL("CREATE TABLE `BookmarkLocal` (`id` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `trackUrl` TEXT NOT NULL, `time` INTEGER NOT NULL, `text` TEXT NOT NULL, `trackId` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("INSERT INTO BookmarkLocal VALUES (1, 10, 'u', 5000, 'note', 3, 42)")
        listOf(BookmarkTableMigration30To31(), DatabaseAutoMigration(), DownloadBookTableMigration32To33(),
            ListeningBookTableMigration33To34(), AchievementTableMigration34To36()).forEach { it.migrate(db) }

        // The row inserted before migrating survives with its text and has isSync 0.
        assertEquals(1, count("SELECT COUNT(*) FROM BookmarkLocal WHERE id = 1 AND text = 'note' AND isSync = 0"))
        // isSync is left out of this insert, so reading 0 checks the column's default.
        db.execSQL("INSERT INTO BookmarkLocal (id, bookId, trackUrl, time, text, trackId, createTime) VALUES (2, 10, 'u', 1, '', 3, 43)")
        assertEquals(0, count("SELECT isSync FROM BookmarkLocal WHERE id = 2"))
        db.execSQL("INSERT INTO DownloadBookLocal (bookId) VALUES (7)")
        // status is left out of the insert, so reading -1 checks its default.
        assertEquals(-1, count("SELECT status FROM DownloadBookLocal WHERE bookId = 7"))
        // Summing two counts checks with one assertion that both tables exist and are empty,
        // because a missing table makes the query throw.
        assertEquals(0, count("SELECT COUNT(*) FROM ListeningBook") + count("SELECT COUNT(*) FROM AchievementLocal"))
    }
}
