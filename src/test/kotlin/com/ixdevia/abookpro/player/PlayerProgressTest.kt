package com.ixdevia.abookpro.player

import androidx.compose.ui.graphics.CalendarUtils
import androidx.room.Room
import app.converter.JsonConverterFactory
import com.ixdevia.abookpro.common.AuthenticatedRequestRunner
import com.ixdevia.abookpro.entities.BookLocationType
import com.ixdevia.abookpro.local.DefaultsRemoteConfig
import com.ixdevia.abookpro.local.database.AbookDatabase
import com.ixdevia.abookpro.local.datasource.book.BookLocalSourceImpl
import com.ixdevia.abookpro.local.datasource.player.PlayerDatastoreImpl
import com.ixdevia.abookpro.local.datasource.player.PlayerLocalSourceImpl
import com.ixdevia.abookpro.network.interceptors.AuthInterceptor
import com.ixdevia.abookpro.remote.source.books.BooksApi
import com.ixdevia.abookpro.remote.source.books.BooksRemoteSourceImpl
import com.ixdevia.abookpro.repository.player.PlayerRepositoryImpl
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.squareup.moshi.Moshi
import environment.Environment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import result.Result2
import retrofit2.Retrofit
import standin.server.StandInServer

/** The player's progress and the sleep timer's store: what the player saves is kept in Room, sent to the server and read back. */
@RunWith(RobolectricTestRunner::class)
class PlayerProgressTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so each test gets its own server and its own
     * signed-in token.
     */
    private val server = StandInServer.start()
    private val token = server.signIn("progress-code")
    private val environment = object : Environment {
        override fun getAndroidId() = "test-device"
        override fun getAccessToken() = token
        override fun onSessionRefreshed() {}
        override fun onSessionCleared() {}
        override val isAdFree = false
        override fun isPremium() = false
        override fun baseUrl() = server.baseUrl()
        override fun connectTimeoutSeconds() = 10L
    }
    private val booksApi = Retrofit.Builder()
        .baseUrl(environment.baseUrl())
        .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(environment)).build())
        .addConverterFactory(JsonConverterFactory(Moshi.Builder().build()))
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()
        .create(BooksApi::class.java)
    /**
     * A named on-disk database rather than an in-memory one; tearDown closes it along with the
     * server.
     */
    private val db = Room.databaseBuilder(app, AbookDatabase::class.java, "player-progress-test").build()
    private val local = BookLocalSourceImpl(db.bookDao(), DefaultsRemoteConfig())
    private val remote = BooksRemoteSourceImpl(booksApi, AuthenticatedRequestRunner(environment))
    private val repository = PlayerRepositoryImpl(local, remote, PlayerLocalSourceImpl(PlayerDatastoreImpl(app, CalendarUtils(0))))

    @After
    fun tearDown() {
        db.close()
        server.stop()
    }

    @Test
    fun progressIsStoredSentAndReadBackWhenTheBookOpensAgain() = runBlocking {
        // The Room and network calls run on Dispatchers.IO instead of the test's own thread.
        withContext(Dispatchers.IO) {
            // The book row must exist before saveProgress, because the progress is read back from
            // that row; the cast fails the test if the fetch was not a Success.
            local.insertBook((remote.getBookInfo(101) as Result2.Success).value)

            assertTrue(repository.saveProgress(101, 2, 90_000L, 40, BookLocationType.APP_BOOK) is Result2.Success)

            // Both non-null assertions fail the test if the row or its progress is missing.
            val progress = local.getBookById(101)!!.readingProgress!!
            assertEquals(2, progress.trackIndex)
            assertEquals(90_000L, progress.trackPosition)
            // The server keeps progress keyed by book id for each token, so 101 among the keys
            // shows the repository also sent it.
            assertTrue(101L in server.readingProgress(token).keys)
        }
    }

    @Test
    fun sleepTimerOfMinutesCountsDownFromItsDuration() = runBlocking {
        assertTrue(repository.setSleepTimerDuration(5) is Result2.Success)

        // Set in minutes, read back in milliseconds: 5 × 60 000 = 300 000.
        assertEquals(5 * 60_000L, repository.observeSleepTimerDuration().first())
        val remaining = repository.observeRemainingTime().first()
        // Only a range is checked, since the countdown may already have started. The value must be
        // above zero and at most the full 300 000 ms.
        assertTrue(remaining in 1..5 * 60_000L)
    }
}
