package com.ixdevia.abookpro.search

import android.os.Bundle
import android.os.Looper
import androidx.room.Room
import app.achievements.AchievementsLocalSourceImpl
import app.analytics.AnalyticsManager
import com.ixdevia.abookpro.common.AuthenticatedRequestRunner
import com.ixdevia.abookpro.domain.usecases.achievements.FetchAchievementByIdUseCase
import com.ixdevia.abookpro.domain.usecases.mybooks.SetFavoriteStateUseCase
import com.ixdevia.abookpro.domain.usecases.search.SearchAllUseCase
import com.ixdevia.abookpro.local.datasource.author.AuthorLocalSourceImpl
import com.ixdevia.abookpro.local.datasource.reader.ReaderLocalSourceImpl
import com.ixdevia.abookpro.remote.source.achievements.AchievementsRemoteApi
import com.ixdevia.abookpro.remote.source.achievements.AchievementsRemoteSourceImpl
import com.ixdevia.abookpro.remote.source.author.AuthorApi
import com.ixdevia.abookpro.remote.source.author.AuthorRemoteSourceImpl
import com.ixdevia.abookpro.remote.source.books.BooksApi
import com.ixdevia.abookpro.remote.source.books.BooksRemoteSourceImpl
import com.ixdevia.abookpro.remote.source.mybooks.MyBooksApi
import com.ixdevia.abookpro.remote.source.mybooks.MyBooksRemoteSourceImpl
import com.ixdevia.abookpro.remote.source.readers.ReaderApi
import com.ixdevia.abookpro.remote.source.readers.ReaderRemoteSourceImpl
import com.ixdevia.abookpro.repository.achievements.AchievementsRepositoryImpl
import com.ixdevia.abookpro.repository.authors.AuthorsRepositoryImpl
import com.ixdevia.abookpro.repository.books.BooksRepositoryImpl
import com.ixdevia.abookpro.repository.mybooks.MyBooksRepositoryImpl
import com.ixdevia.abookpro.repository.readers.ReadersRepositoryImpl
import environment.Environment
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import state.SearchUiState
import state.SectionState
import com.ixdevia.abookpro.local.DefaultsRemoteConfig
import com.ixdevia.abookpro.local.database.AbookDatabase
import com.ixdevia.abookpro.local.datasource.book.BookLocalSourceImpl
import com.ixdevia.abookpro.remote.source.search.SearchApi
import com.ixdevia.abookpro.remote.source.search.SearchRemoteSourceImpl
import com.ixdevia.abookpro.repository.search.SearchRepositoryImpl
import com.ixdevia.abookpro.TestEnvironment
import com.ixdevia.abookpro.appRetrofit
import com.ixdevia.abookpro.search.author.AuthorsSearchViewModel
import com.ixdevia.abookpro.search.reader.ReadersSearchViewModel
import com.ixdevia.abookpro.shownItems
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pagedbooks.GetPagedBooksUseCase
import standin.server.StandInServer

/**
 * Searching everything, and the "see all" results of a search: the screens' view models
 * through their use cases and the repositories (found books, authors and readers are kept in Room)
 * against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {
    private val server = StandInServer.start()
    /**
     * An in-memory database keeps nothing after close, so each test starts with empty tables.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AbookDatabase::class.java).build()
    private val retrofit = appRetrofit(TestEnvironment(server))
    private val bookLocal = BookLocalSourceImpl(db.bookDao(), DefaultsRemoteConfig())
    private val searchRepository = SearchRepositoryImpl(SearchRemoteSourceImpl(retrofit.create(SearchApi::class.java)), bookLocal)
    /**
     * One paged use case is shared by both see-all view models.
     */
    private val searchUseCase = GetPagedBooksUseCase(searchRepository, Dispatchers.IO)

    @After
    fun stop() {
        server.stop()
        db.close()
    }

    @Test
    fun seeAllPagesTheAuthorsAndReadersOfTheQuery() {
        // The typed query is trimmed before it is sent.
        val authors = AuthorsSearchViewModel(" verne ", searchUseCase).authors.shownItems()
        assertEquals(listOf("Jules Verne"), authors.map { it.name })

        // This query has no padding, so it is sent as typed.
        val readers = ReadersSearchViewModel("finch", searchUseCase).readers.shownItems()
        assertEquals(listOf("Clara Finch"), readers.map { it.name })
    }

    @Test
    fun searchShowsTheMatchingBooksAuthorsAndReadersOrTheEmptyState() {
        // signed out: the favourite flags are read from the device only
        val environment = object : Environment {
            override fun getAndroidId() = "test-device"
            override fun getAccessToken(): String? = null
            override fun onSessionRefreshed() {}
            override fun onSessionCleared() {}
            override val isAdFree = false
            override fun isPremium() = false
            override fun baseUrl() = server.baseUrl()
            override fun connectTimeoutSeconds() = 100L
        }
        // This signed-out environment feeds loginProvider, while retrofit still comes from
        // TestEnvironment. The sources below get both.
        val loginProvider = AuthenticatedRequestRunner(environment)
        val booksApi = retrofit.create(BooksApi::class.java)
        val books = BooksRepositoryImpl(BooksRemoteSourceImpl(booksApi, loginProvider), bookLocal)
        // Both logEvent methods do nothing, so analytics events are dropped.
        val analytics = object : AnalyticsManager {
            override fun logEvent(payload: Bundle, event: String) {}
            override fun logEvent(event: String) {}
        }
        val viewModel = SearchViewModel(
            SearchAllUseCase(
                searchRepository,
                books,
                ReadersRepositoryImpl(ReaderRemoteSourceImpl(retrofit.create(ReaderApi::class.java)), ReaderLocalSourceImpl(db.readerDao())),
                AuthorsRepositoryImpl(AuthorRemoteSourceImpl(retrofit.create(AuthorApi::class.java)), AuthorLocalSourceImpl(db.authorDao())),
                Dispatchers.IO,
            ),
            SetFavoriteStateUseCase(
                MyBooksRepositoryImpl(MyBooksRemoteSourceImpl(retrofit.create(MyBooksApi::class.java), booksApi, loginProvider), bookLocal),
                books,
                analytics,
                FetchAchievementByIdUseCase(
                    AchievementsRepositoryImpl(
                        AchievementsRemoteSourceImpl(loginProvider, retrofit.create(AchievementsRemoteApi::class.java)),
                        AchievementsLocalSourceImpl(db.achievementDao())
                    ),
                    Dispatchers.IO
                ),
                Dispatchers.IO,
            )
        )
        val states = mutableListOf<SearchUiState>()
        // Collected on Dispatchers.Main, which runs on Robolectric's main looper, so states only
        // grow while settled idles it.
        val job = CoroutineScope(Dispatchers.Main).launch { viewModel.uiState.collect { states += it } }

        // Clears the old states and starts a search. It then advances the main looper by 200 ms of
        // virtual time per round, with a 20 ms real sleep for the IO work. It stops once the last
        // state is neither missing, Loading nor Idle, or after 60 s of real time.
        fun settled(query: String): SearchUiState {
            states.clear()
            viewModel.search(query)
            // the search runs a second after the last typed query
            val deadline = System.currentTimeMillis() + 60_000
            while (states.lastOrNull().let { it == null || it == SearchUiState.Loading || it == SearchUiState.Idle } &&
                System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                Thread.sleep(20)
            }
            // After the deadline this is whatever came last; if nothing was collected, last()
            // throws.
            return states.last()
        }

        // The cast fails the test if the search settled on a state other than Success.
        val found = settled("verne") as SearchUiState.Success
        assertEquals(listOf("Jules Verne"), (found.authors as SectionState.Loaded).items.map { it.name })
        // No reader matches this query, so the readers section is Hidden rather than an empty
        // list.
        assertEquals(SectionState.Hidden, found.readers)
        // found authors are kept on the device
        assertEquals(1, runBlocking { db.authorDao().count() })

        // A query that matches nothing settles on Empty, not on a Success with hidden sections.
        assertEquals(SearchUiState.Empty, settled("no such words"))
        // Cancels the main-dispatcher collector started above.
        job.cancel()
    }
}
