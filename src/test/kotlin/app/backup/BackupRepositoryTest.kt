/*
 * Tests the favourites backup and track file sizes against the server that StandInServer.start()
 * returns. The backup fails without a token and succeeds after sign-in, and a track's size comes
 * from the server or is -1. One Retrofit at the environment's base URL serves the books, backup
 * and server APIs, with AuthInterceptor over the environment and LogoutInterceptor over the
 * cleaner. The server is stopped after each test.
 */
package app.backup

import app.converter.JsonConverterFactory
import app.server.ServerApi
import app.server.ServerRemoteSource
import app.serverusecases.ServerUseCase
import com.garvedex.abook.transfer.extension.success
import com.ixdevia.abookpro.common.AuthenticatedRequestRunner
import com.ixdevia.abookpro.network.interceptors.AuthInterceptor
import com.ixdevia.abookpro.network.interceptors.LogoutInterceptor
import com.ixdevia.abookpro.remote.source.backup.BackupApi
import com.ixdevia.abookpro.remote.source.backup.BackupRemoteSourceImpl
import com.ixdevia.abookpro.remote.source.books.BooksApi
import com.ixdevia.abookpro.remote.source.books.BooksRemoteSourceImpl
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.squareup.moshi.Moshi
import environment.Environment
import environment.UserDataCleaner
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import result.Result2
import retrofit2.Retrofit
import standin.server.StandInServer

/** Backup of the library after sign-in, and the track sizes downloads add up, against the stand-in server. */
class BackupRepositoryTest {
    private val server = StandInServer.start()

    /**
     * token starts null, so requests carry no session until the test sets it from server.signIn.
     */
    private val environment = object : Environment {
        var token: String? = null
        override fun getAndroidId() = "test-device"
        override fun getAccessToken() = token
        override fun onSessionRefreshed() {}
        override fun onSessionCleared() {}
        override val isAdFree = false
        override fun isPremium() = false
        override fun baseUrl() = server.baseUrl()
        override fun connectTimeoutSeconds() = 100L
    }
    /**
     * Clearing user data only drops the token and reports success, which leaves the test signed
     * out.
     */
    private val cleaner = object : UserDataCleaner {
        override suspend fun clear(): Result2<Unit> {
            environment.token = null
            return Result2.success(Unit)
        }
    }
    private val retrofit = Retrofit.Builder()
        .baseUrl(environment.baseUrl())
        .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(environment)).addInterceptor(LogoutInterceptor(cleaner)).build())
        .addConverterFactory(JsonConverterFactory(Moshi.Builder().build()))
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()
    private val booksApi = retrofit.create(BooksApi::class.java)
    private val books = BooksRemoteSourceImpl(booksApi, AuthenticatedRequestRunner(environment))
    /**
     * BackupRemoteSourceImpl shares booksApi with books, so both go through the same client and
     * token.
     */
    private val backup = BackupRepositoryImpl(BackupRemoteSourceImpl(retrofit.create(BackupApi::class.java), booksApi))

    @After
    fun stop() = server.stop()

    /**
     * Casts to Success, so a failed result fails the test with a ClassCastException instead of
     * yielding a value.
     */
    private fun <T> Result2<T>.value(): T = (this as Result2.Success<T>).value

    @Test
    fun favouritesAreBackedUpOnlyAfterSignIn() = runBlocking {
        val local = listOf(books.getBookInfo(101).value(), books.getBookInfo(103).value())

        // No token is set yet, so the backup has to come back as an Error.
        assertTrue(backup.backupFavoriteBooks(local) is Result2.Error)

        environment.token = server.signIn("backup-code")
        val restored = backup.backupFavoriteBooks(local).value()
        // The ids are sorted first, so the order the server returns the books in does not matter.
        assertEquals(listOf(101L, 103L), restored.map { it.id }.sorted())
        assertTrue(restored.all { it.favorite })
    }

    @Test
    fun trackSizeComesFromTheServerOrIsMinusOne() = runBlocking {
        val sizes = ServerUseCase(ServerRemoteSource(retrofit.create(ServerApi::class.java)))
        val track = books.getBookInfo(101).value().tracks.first()

        assertTrue(sizes.fetchFileSize(track.url) > 0)
        // The regex swaps the trailing number before .wav for 999999, turning for example
        // .../12.wav into .../999999.wav, and the size of that URL must be -1.
        assertEquals(-1L, sizes.fetchFileSize(track.url.replace(Regex("\\d+\\.wav$"), "999999.wav")))
    }
}
