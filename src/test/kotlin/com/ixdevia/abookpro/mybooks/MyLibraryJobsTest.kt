package com.ixdevia.abookpro.mybooks

import android.os.Looper
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.room.Room
import app.api.client.GetMyBooksUseCase
import app.tracks.TrackFileHelper
import com.ixdevia.abookpro.RefreshWhenStuck
import com.ixdevia.abookpro.TestEnvironment
import com.ixdevia.abookpro.appRetrofit
import com.ixdevia.abookpro.common.AuthenticatedRequestRunner
import com.ixdevia.abookpro.domain.usecases.bookmarks.DeleteBookmarksUseCase
import com.ixdevia.abookpro.domain.usecases.localbooks.AddLocalBookUseCase
import com.ixdevia.abookpro.domain.usecases.localbooks.DeleteMyBookUseCase
import com.ixdevia.abookpro.domain.usecases.localbooks.GetLocalTracksUseCase
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.BookLocationType
import com.ixdevia.abookpro.entities.Track
import com.ixdevia.abookpro.entities.sort.LocalBooksSortType
import com.ixdevia.abookpro.favorite.bookmarks.BookmarksViewModel
import com.ixdevia.abookpro.local.database.AbookDatabase
import com.ixdevia.abookpro.local.datasource.bookmark.BookmarkLocalSourceImpl
import com.ixdevia.abookpro.local.datasource.localTracks.LocalTracksSourceImpl
import com.ixdevia.abookpro.local.datasource.mybook.LocalBookLocalSourceImpl
import com.ixdevia.abookpro.mybooks.bookredactor.BookRedactorViewModel
import com.ixdevia.abookpro.remote.source.bookmarks.BookmarksApi
import com.ixdevia.abookpro.remote.source.bookmarks.BookmarksRemoteSourceImpl
import com.ixdevia.abookpro.repository.bookmarks.BookmarksRepositoryImpl
import com.ixdevia.abookpro.repository.localbooks.LocalBooksRepositoryImpl
import com.ixdevia.abookpro.repository.localbooks.LocalTracksRepositoryImpl
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pagedbooks.GetPagedBooksUseCase
import standin.server.StandInServer

/**
 * My library (jobs 24 and 30) through the screens' view models, their use cases and repositories, on
 * the Room database and the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class MyLibraryJobsTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val server = StandInServer.start()
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, AbookDatabase::class.java).build()
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun close() {
        db.close()
        server.stop()
    }

    /** A list on screen: presents the pages the view model hands out. */
    private class Shown<T : Any>(pages: Flow<PagingData<T>>, scope: CoroutineScope) {
        val presenter = object : PagingDataPresenter<T>(Dispatchers.Unconfined) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {}
        }
        val job = scope.launch { pages.collectLatest { presenter.collectFrom(it) } }
        val items: List<T> get() = presenter.snapshot().items
        private val stuck = RefreshWhenStuck(presenter)

        /** Whether [count] rows are shown; a list left short by a missed write is refreshed. */
        fun hold(count: Int): Boolean {
            stuck.check(count)
            return items.size == count
        }
    }

    /** Runs what the view models posted to the main thread until [done] holds. */
    private suspend fun until(done: () -> Boolean) = withTimeout(60_000) {
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            delay(20)
        }
    }

    private fun book(title: String) = Book().apply {
        id = System.nanoTime()
        this.title = title
        author = author.copy(name = "An author")
        reader = reader.copy(name = "A reader")
        locationType = BookLocationType.MY_BOOK
        tracks = listOf(Track(id = 1, name = "01", url = File(folder.newFolder(title), "01.mp3").apply { writeBytes(ByteArray(64)) }.path))
    }

    @Test
    fun localBooksAreSavedFromTheEditorListedSortedAndDeleted() = runBlocking {
        val books = LocalBooksRepositoryImpl(LocalBookLocalSourceImpl(db.myBookDao()))
        val editor = BookRedactorViewModel(AddLocalBookUseCase(books, Dispatchers.IO))
        val saved = mutableListOf<BookRedactorViewModel.Event>()
        scope.launch { editor.events.toList(saved) }
        val myBooks = MyBookViewModel(
            GetMyBooksUseCase(books, Dispatchers.IO),
            DeleteMyBookUseCase(books, Dispatchers.IO),
            GetLocalTracksUseCase(LocalTracksRepositoryImpl(LocalTracksSourceImpl(app.contentResolver, TrackFileHelper(app))), Dispatchers.IO),
        )

        editor.setBook(book("Zeta"))
        editor.save()
        until { saved.size == 1 }
        BookRedactorViewModel(AddLocalBookUseCase(books, Dispatchers.IO)).run {
            scope.launch { events.toList(saved) }
            setBook(book("untitled"))
            setTitle("Alpha")
            save()
        }
        until { saved.size == 2 }
        assertEquals(listOf(BookRedactorViewModel.Event.SaveSuccess, BookRedactorViewModel.Event.SaveSuccess), saved)

        myBooks.sortType = LocalBooksSortType.OLD
        val shown = Shown(myBooks.myBooks, scope)
        until { shown.items.size == 2 }
        assertEquals(listOf("Zeta", "Alpha"), shown.items.map { it.title })
        assertEquals(1, shown.items.first().tracks.size)

        // the sort screen's choice applies on the refresh that follows it
        myBooks.sortType = LocalBooksSortType.ASC
        shown.presenter.refresh()
        until { shown.items.map { it.title } == listOf("Alpha", "Zeta") }

        myBooks.deleteMyBook(shown.items.first())
        until { shown.items.map { it.title } == listOf("Zeta") }
        shown.job.cancel()
    }

    @Test
    fun bookmarksOfTheUserListOnTheTabAndMultiSelectDeleteRemovesThem() = runBlocking {
        val environment = TestEnvironment(server).apply { token = server.signIn("bookmarks-tab-code") }
        val remote = BookmarksRemoteSourceImpl(appRetrofit(environment).create(BookmarksApi::class.java), AuthenticatedRequestRunner(environment))
        // made in the player before this device's database was empty
        remote.createBookmark(101, "Into the future", 42_000, 1)
        remote.createBookmark(103, "The Nautilus", 7_000, 2)
        val repository = BookmarksRepositoryImpl(remote, BookmarkLocalSourceImpl(db.bookmarkDao()))
        val tab = BookmarksViewModel(GetPagedBooksUseCase(repository, Dispatchers.IO), DeleteBookmarksUseCase(repository, Dispatchers.IO))

        val shown = Shown(tab.bookmarks, scope)
        until { shown.hold(2) }
        assertEquals(setOf("Into the future", "The Nautilus"), shown.items.map { it.text }.toSet())

        tab.deleteBookmarks(shown.items.map { it.id })
        until { shown.items.isEmpty() && server.bookmarks(environment.token!!).isEmpty() }
        assertTrue(repository.getBookmarks().isEmpty())
        shown.job.cancel()
    }
}
