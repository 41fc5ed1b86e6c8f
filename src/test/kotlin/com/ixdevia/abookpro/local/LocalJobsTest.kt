/*
 * Runs the local data sources and DAOs over a named AbookDatabase file, then checks what comes
 * back after the writes made for the book lists, my books, bookmarks, downloads and achievements.
 * The file is opened once per test instance and closed after each test. Paging sources are read
 * with one refresh load, and the page is mapped to book ids. Blocking writes are moved to
 * Dispatchers.IO. DefaultsRemoteConfig supplies the RemoteConfigManager that BookLocalSourceImpl
 * takes, with empty flows and a cache expiry taken from its constructor.
 */
package com.ixdevia.abookpro.local

import androidx.paging.PagingSource
import androidx.room.Room
import app.downloads.DownloadBooksRepositoryImpl
import com.ixdevia.abookpro.android.remoteconfig.RemoteConfigManager
import com.ixdevia.abookpro.entities.Author
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.BookCategory
import com.ixdevia.abookpro.entities.Bookmark
import com.ixdevia.abookpro.entities.mybooks.DownloadState
import com.ixdevia.abookpro.entities.mybooks.DownloadingStatus
import com.ixdevia.abookpro.local.data.achievements.AchievementLocal
import com.ixdevia.abookpro.local.data.book.BookDTO
import com.ixdevia.abookpro.local.database.AbookDatabase
import com.ixdevia.abookpro.local.datasource.book.BookLocalSourceImpl
import com.ixdevia.abookpro.local.datasource.bookmark.BookmarkLocalSourceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Room queries the book lists, my books, bookmarks, downloads and achievements rest on. */
@RunWith(RobolectricTestRunner::class)
class LocalJobsTest {
    /**
     * Room opens the file lazily, on the first DAO call.
     */
    private val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AbookDatabase::class.java, "local-jobs-test")
        .build()

    /**
     * JUnit makes a new instance, and so a new database object on the same file name, for each
     * test; this ends the current one.
     */
    @After
    fun close() = db.close()

    private val remoteConfig = DefaultsRemoteConfig()

    /**
     * Loads the first page with key null, up to 20 items and no placeholders. It casts the result
     * to Page, so an Error or Invalid result fails the test with a ClassCastException.
     */
    private suspend fun PagingSource<Int, BookDTO>.ids() =
        (load(PagingSource.LoadParams.Refresh(null, 20, false)) as PagingSource.LoadResult.Page).data.map { it.bookEntity.id }

    /**
     * All books share author 1 unless another authorId is given.
     */
    private fun book(id: Long, authorId: Long = 1) = Book(id = id, title = "Book $id", author = Author(id = authorId))

    @Test
    fun bookListsAndMyBooksCategoriesReadWhatTheMediatorsStore() = runBlocking<Unit> {
        val local = BookLocalSourceImpl(db.bookDao(), remoteConfig)
        // The writes below are blocking, so the whole sequence runs on Dispatchers.IO.
        withContext(Dispatchers.IO) {
            // New books: pages are kept in server order, and the stored count is the next offset.
            local.updateBooksPage(0, listOf(book(2), book(1)))
            // The stored order follows the list order, not the ids: 2 before 1.
            assertEquals(listOf(2L, 1L), local.getNewBooks().ids())
            // With books 2 and 1 stored from offset 0, the count read back is 2.
            assertEquals(2, local.countFavorites())

            // Books of an author.
            local.insertBooks(listOf(book(3, authorId = 9)))
            // Only book 3 was stored with author 9.
            assertEquals(listOf(3L), local.pagingByCategory(9).ids())
            // markAsRead with 9 returns 1 while book 3 is the only book by author 9.
            assertEquals(1, local.markAsRead(9))

            // My books: favourites are filed under the category, counted and taken out again.
            local.updateAuthorsForBook(BookCategory.FAVORITE.id, listOf(1L, 2L))
            // Two ids filed under FAVORITE give a countAll of 2.
            assertEquals(2, local.countAll())
            local.updateBookAuthors(BookCategory.FAVORITE.id, listOf(1L))
            // After updateBookAuthors with id 1, allBooks and getFavorites list only book 2.
            assertEquals(listOf(2L), local.allBooks().map { it.id })
            assertEquals(listOf(2L), local.getFavorites().ids())

            // Deleting a book takes it out of the lists.
            local.clearBookCover(2)
            // clearBookCover(2) is the call that deletes here, and getBookById then gives null.
            assertNull(local.getBookById(2))
            // The new-books page keeps only book 1 of the two stored earlier.
            assertEquals(listOf(1L), local.getNewBooks().ids())
        }
    }

    @Test
    fun bookmarksAreStoredCountedAndDeleted() = runBlocking {
        val local = BookmarkLocalSourceImpl(db.bookmarkDao())
        local.insert(Bookmark(id = 1, bookId = 10, trackUrl = "u", trackId = 3, time = 5000, text = "note"))
        // No text is given here, so bookmark 2 keeps the Bookmark default.
        local.insert(Bookmark(id = 2, bookId = 10, trackUrl = "u", trackId = 4, time = 6000))
        assertEquals(2, local.count())
        // single fails if id 1 is missing or appears twice.
        assertEquals("note", local.getAllBookmarks().single { it.id == 1L }.text)
        // Only the listed id is removed.
        local.deleteByIds(listOf(1L))
        assertEquals(listOf(2L), local.getAllBookmarks().map { it.id })
    }

    @Test
    fun downloadStateFollowsTheBookFromStartToDeletion() = runBlocking<Unit> {
        // The DAO's writes are blocking, so they run off the main thread as in the download workers.
        withContext(Dispatchers.IO) { downloadSteps() }
    }

    private suspend fun downloadSteps() {
        val downloads = DownloadBooksRepositoryImpl(db.downloadBookDao())
        // The state is added as Running, then changed to Successful by book id.
        downloads.addDownloadingStatus(DownloadState(bookId = 5, status = DownloadingStatus.Running))
        downloads.updateDownloadingStatus(5, DownloadingStatus.Successful)
        assertEquals(DownloadingStatus.Successful, downloads.observeDownloadState(5).first().status)
        assertEquals(listOf(5L), downloads.observeDownloadStates().first().map { it.bookId })
        // After deletion the list of states reads empty.
        downloads.deleteDownloadState(5)
        assertEquals(emptyList<DownloadState>(), downloads.observeDownloadStates().first())
        // a book with no download row is not downloaded
        assertEquals(DownloadState(bookId = 5, status = DownloadingStatus.Undefined), downloads.observeDownloadState(5).first())
    }

    @Test
    fun onlyRaisedAchievementLevelsAreReported() = runBlocking {
        // Only typeId, level and updated vary. The map, read back as totalUnitCountByLevel, gives
        // 10 units for level 1 and 50 for level 2.
        fun achievement(typeId: Int, level: Int, updated: Boolean) = AchievementLocal(
            typeId, mapOf("1" to 10, "2" to 50), 3, "a$typeId", "", 12, 0.2f, level, updated, "", "",
        )
        val dao = db.achievementDao()
        // Type 1 is updated at level 2, type 2 is updated at level 0, and type 3 is at level 1 but
        // not updated. Only type 1 is reported.
        dao.insertAll(arrayListOf(achievement(1, 2, true), achievement(2, 0, true), achievement(3, 1, false)))
        val updated = dao.observeUpdated().first()
        assertEquals(listOf(1), updated.map { it.typeId })
        // The stored map comes back intact: key "2" still maps to 50.
        assertEquals(50, updated.single().totalUnitCountByLevel["2"])
    }
}

/** Remote config answering with its shipped defaults (update_thumbnail = true) and the given ad reward. */
internal class DefaultsRemoteConfig(private val rewardMillis: Long = 0L) : RemoteConfigManager {
    /**
     * The three flows end without a value, so first() on any of them throws
     * NoSuchElementException.
     */
    override fun isAdsEnabled() = true
    override fun getViewedCountFlow(): Flow<Int> = emptyFlow()
    override fun getRewardForViewingFlow(): Flow<Long> = emptyFlow()
    override fun isPremiumEnabled() = false
    override fun isFlexibleUpdate() = false
    override fun getFreeLimitFlow(): Flow<Long> = emptyFlow()
    override fun isFreeLimitEnabled() = false
    override fun forceUpdateApp() = false
    override fun getViewLimit() = 0
    /**
     * Returns the value passed as rewardMillis; LocalStoresTest passes 300 000 and sees that much
     * taken off the listened time.
     */
    override fun getCacheExpiry() = rewardMillis
    override fun fetchConfig() {}
}
