package com.ixdevia.abookpro.repository

import app.callbacks.WrapperCallback
import com.ixdevia.abookpro.fetchedRemoteConfig
import com.ixdevia.abookpro.domain.usecases.subscriptions.DisableTrialUseCase
import com.ixdevia.abookpro.domain.usecases.subscriptions.IsTrialAvailableUseCase
import com.ixdevia.abookpro.domain.usecases.subscriptions.StartTrialSubscriptionUseCase
import com.ixdevia.abookpro.local.datastore.DatastoreImpl
import com.ixdevia.abookpro.remote.source.subscriptions.SubscriptionsApi
import com.ixdevia.abookpro.remote.source.subscriptions.SubscriptionsRemoteSourceImpl
import com.ixdevia.abookpro.repository.subscriptions.SubscriptionsRepositoryImpl
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertNull
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.room.Room
import com.ixdevia.abookpro.RefreshWhenStuck
import com.ixdevia.abookpro.TestEnvironment
import com.ixdevia.abookpro.appRetrofit
import com.ixdevia.abookpro.common.AuthenticatedRequestRunner
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.Bookmark
import com.ixdevia.abookpro.local.DefaultsRemoteConfig
import com.ixdevia.abookpro.local.database.AbookDatabase
import com.ixdevia.abookpro.local.datasource.author.AuthorLocalSourceImpl
import com.ixdevia.abookpro.local.datasource.bookSeries.BookSeriesLocalSourceImpl
import com.ixdevia.abookpro.local.datasource.book.BookLocalSourceImpl
import com.ixdevia.abookpro.local.datasource.bookmark.BookmarkLocalSourceImpl
import com.ixdevia.abookpro.remote.source.author.AuthorApi
import com.ixdevia.abookpro.remote.source.author.AuthorRemoteSourceImpl
import com.ixdevia.abookpro.remote.source.bookmarks.BookmarksApi
import com.ixdevia.abookpro.remote.source.bookmarks.BookmarksRemoteSourceImpl
import com.ixdevia.abookpro.remote.source.books.BooksApi
import com.ixdevia.abookpro.remote.source.mybooks.MyBooksApi
import com.ixdevia.abookpro.remote.source.mybooks.MyBooksRemoteSourceImpl
import com.ixdevia.abookpro.remote.source.search.SearchApi
import com.ixdevia.abookpro.remote.source.search.SearchRemoteSourceImpl
import com.ixdevia.abookpro.remote.source.series.SeriesApi
import com.ixdevia.abookpro.remote.source.series.SeriesRemoteSourceImpl
import com.ixdevia.abookpro.repository.authors.AuthorsRepositoryImpl
import com.ixdevia.abookpro.repository.bookmarks.BookmarksRepositoryImpl
import com.ixdevia.abookpro.repository.mybooks.MyBooksRepositoryImpl
import com.ixdevia.abookpro.repository.search.SearchRepositoryImpl
import com.ixdevia.abookpro.repository.series.SeriesRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import result.Result2
import standin.server.StandInServer

/**
 * The repositories as AppComponent joins them: remote sources on the stand-in server, local sources
 * on the Room database.
 */
@RunWith(RobolectricTestRunner::class)
class RepositoryJobsTest {
    private val server = StandInServer.start()
    private val environment = TestEnvironment(server)
    private val retrofit = appRetrofit(environment)
    private val loginProvider = AuthenticatedRequestRunner(environment)
    private val booksApi = retrofit.create(BooksApi::class.java)
    private val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AbookDatabase::class.java, "repository-jobs-test")
        .build()
    private val bookLocal = BookLocalSourceImpl(db.bookDao(), DefaultsRemoteConfig())

    @After
    fun close() {
        db.close()
        server.stop()
    }

    /** Presents the pages as a list would, until [count] items have loaded. */
    private suspend fun <T : Any> Flow<PagingData<T>>.loaded(count: Int): List<T> = withTimeout(60_000) {
        // The Unconfined dispatcher runs presenter work on whichever thread calls it.
        // presentPagingDataEvent is empty because only snapshot() is read.
        val presenter = object : PagingDataPresenter<T>(Dispatchers.Unconfined) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {}
        }
        // collectLatest drops an older PagingData when a newer one arrives, so the presenter
        // follows the latest generation. It runs on Default so this coroutine is free to poll.
        val job = launch(Dispatchers.Default) { collectLatest { presenter.collectFrom(it) } }
        val stuck = RefreshWhenStuck(presenter)
        // Polls every 20 ms. The surrounding 60 000 ms withTimeout ends the wait with a
        // TimeoutCancellationException if count is never reached.
        while (presenter.snapshot().items.size < count) {
            stuck.check(count)
            kotlinx.coroutines.delay(20)
        }
        // The collector is cancelled so it does not outlive this call.
        job.cancel()
        // The result can hold more than count items, because a whole page may arrive at once.
        presenter.snapshot().items
    }

    @Test
    fun seriesAndAuthorsListsComeFromTheServerThroughTheirMediatorsIntoRoom() = runBlocking {
        val series = SeriesRepositoryImpl(
            SeriesRemoteSourceImpl(retrofit.create(SeriesApi::class.java)),
            BookSeriesLocalSourceImpl(db.bookSeriesDao()),
        )
        val authors = AuthorsRepositoryImpl(
            AuthorRemoteSourceImpl(retrofit.create(AuthorApi::class.java)),
            AuthorLocalSourceImpl(db.authorDao()),
        )

        // Waits for 3 series and compares them as a set, since the order they reach Room is not
        // checked.
        val shelf = series.getSeries().loaded(3)
        assertEquals(setOf("Sherlock Holmes", "Voyages extraordinaires", "Scientific romances"), shelf.map { it.name }.toSet())
        // Series 1 is picked by id, not position, and must carry one author.
        assertEquals(listOf("Arthur Conan Doyle"), shelf.single { it.id == 1 }.authors.map { it.name })
        assertEquals(
            listOf("Arthur Conan Doyle", "H. G. Wells", "Jane Austen", "Jules Verne", "Robert Louis Stevenson"),
            authors.observeAuthors().loaded(5).map { it.name }.sorted(),
        )
    }

    @Test
    fun foundBooksAreStoredAndShowTheirFavouriteState() = runBlocking {
        // One signed-in user for the whole test, so every favourite change is stored on the server
        // under this token.
        environment.token = server.signIn("favourites-code")
        val search = SearchRepositoryImpl(SearchRemoteSourceImpl(retrofit.create(SearchApi::class.java)), bookLocal)
        val myBooks = MyBooksRepositoryImpl(
            MyBooksRemoteSourceImpl(retrofit.create(MyBooksApi::class.java), booksApi, loginProvider),
            bookLocal,
        )

        // Before any add, the found book is not a favourite. The search also writes book 101 into
        // Room, which the next line reads.
        assertFalse(search.searchBooks { "time" }.loaded(1).single().favorite)
        assertEquals("The Time Machine", bookLocal.getBookById(101)?.title)

        assertTrue(myBooks.addToFavorite(101) is Result2.Success)
        assertEquals(listOf(101L), server.favourites(environment.token))
        // the use cases read the stored lists on the IO dispatcher
        assertEquals(listOf(101L), (withContext(Dispatchers.IO) { myBooks.getFavoriteBooksLocal() } as Result2.Success).value.map(Book::id))
        // A fresh search now reports favorite true, so the flag follows the add rather than the
        // first search's value.
        assertTrue(search.searchBooks { "time" }.loaded(1).single().favorite)

        assertTrue(myBooks.deleteFromFavorite(101) is Result2.Success)
        assertTrue(server.favourites(environment.token).isEmpty())
        // Removal clears both the server's list and the local one.
        assertTrue((withContext(Dispatchers.IO) { myBooks.getFavoriteBooksLocal() } as Result2.Success).value.isEmpty())
    }

    @Test
    fun viewedHistoryComesFromTheServerAndLosesTheRemovedBook() = runBlocking {
        environment.token = server.signIn("viewed-code")
        val myBooks = MyBooksRepositoryImpl(
            MyBooksRemoteSourceImpl(retrofit.create(MyBooksApi::class.java), booksApi, loginProvider),
            bookLocal,
        )
        // The addToViewed results are not checked; the paged read below shows that both were
        // recorded.
        myBooks.addToViewed(101)
        myBooks.addToViewed(103)

        assertEquals(listOf(101L, 103L), myBooks.getViewedBooks().loaded(2).map { it.id }.sorted())

        // deleteFromViewed takes a list of ids. After removing 101, both the server's list and a
        // fresh paged read hold only 103.
        assertTrue(myBooks.deleteFromViewed(listOf(101)) is Result2.Success)
        assertEquals(listOf(103L), server.viewed(environment.token))
        assertEquals(listOf(103L), myBooks.getViewedBooks().loaded(1).map { it.id })
    }

    @Test
    fun bookmarkIsKeptLocallyAndMarkedSyncedOnlyWhenTheServerTookIt() = runBlocking {
        val bookmarks = BookmarksRepositoryImpl(
            BookmarksRemoteSourceImpl(retrofit.create(BookmarksApi::class.java), loginProvider),
            BookmarkLocalSourceImpl(db.bookmarkDao()),
        )

        // signed out: the server refuses, the bookmark stays on the device unsynced
        assertTrue(bookmarks.saveBookmark(Bookmark(id = 1, bookId = 101, trackId = 1, time = 5_000, text = "offline")) is Result2.Error)
        environment.token = server.signIn("bookmarks-code")
        // Once signed in, the same save succeeds and the server keeps exactly one bookmark, the
        // online one.
        assertTrue(bookmarks.saveBookmark(Bookmark(id = 2, bookId = 101, trackId = 1, time = 42_000, text = "online")) is Result2.Success)

        assertEquals(mapOf("offline" to false, "online" to true), bookmarks.getBookmarks().associate { it.text to it.isSync })
        assertEquals(1, server.bookmarks(environment.token).size)

        // the synced row took the server's id
        bookmarks.deleteBookmarks(bookmarks.getBookmarks().map { it.id })
        // Deleting by the ids read back from Room removes both rows, whichever id each one holds.
        assertTrue(bookmarks.getBookmarks().isEmpty())
    }

    /**
     * The server-granted trial, through the use cases MainViewModel runs: a trial is started
     * once, for R.xml.remote_config_defaults' trial_period_days_value (3 days); its end, cancelled on
     * the server, reaches the saved flag that SubscriptionManagerImpl reads.
     */
    @Test
    fun serverStartsTheTrialOnceAndItsEndReachesTheSavedFlag() {
        val context = RuntimeEnvironment.getApplication()
        val remoteConfig = fetchedRemoteConfig(context)
        environment.token = server.signIn("trial-code")
        val subscriptions = SubscriptionsRepositoryImpl(
            WrapperCallback(DatastoreImpl(context)),
            SubscriptionsRemoteSourceImpl(retrofit.create(SubscriptionsApi::class.java)),
            remoteConfig,
        )
        val isTrialAvailable = IsTrialAvailableUseCase(subscriptions, Dispatchers.IO)
        val startTrial = StartTrialSubscriptionUseCase(subscriptions, Dispatchers.IO)
        // The flag flow is taken before any call; later it is awaited with first { } rather than
        // read once, because the write lands asynchronously.
        val savedIsTrial = subscriptions.observeSubscriptionEvents()

        runBlocking {
            // no dates yet: MainViewModel starts a trial
            assertNull((isTrialAvailable() as Result2.Success).value.startTrialDate)
            val started = startTrial()
            assertTrue(started.isTrial)
            // A 3-day trial spans 3 × 24 × 60 × 60 × 1000 = 259 200 000 ms.
            assertEquals(3L * 24 * 60 * 60 * 1000, started.endTrialDate!! - started.startTrialDate!!)
            // Waits up to 10 s for the saved flag to turn true.
            withTimeout(10_000) { savedIsTrial.first { it == true } }
            // A second startTrial keeps the first start date.
            assertEquals(started.startTrialDate, startTrial().startTrialDate)

            // Disabling goes through the server. Its is-trial becomes false, isTrialAvailable then
            // returns an equal object, and the saved flag turns false.
            val ended = (DisableTrialUseCase(subscriptions, Dispatchers.IO)() as Result2.Success).value
            assertFalse(ended.isTrial)
            assertEquals(false, server.trial(environment.token)["is-trial"])
            assertEquals(ended, (isTrialAvailable() as Result2.Success).value)
            withTimeout(10_000) { savedIsTrial.first { it == false } }
        }
    }
}
