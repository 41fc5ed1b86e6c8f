package com.ixdevia.abookpro.remote

import androidx.paging.PagingSource
import com.ixdevia.abookpro.TestEnvironment
import com.ixdevia.abookpro.appRetrofit
import com.garvedex.abook.transfer.model.TransferStatus
import com.ixdevia.abookpro.common.AuthenticatedRequestRunner
import com.ixdevia.abookpro.entities.sort.FeedbackSortType
import com.ixdevia.abookpro.network.interceptors.AuthInterceptor
import com.ixdevia.abookpro.network.interceptors.LogoutInterceptor
import com.ixdevia.abookpro.remote.source.bookmarks.BookmarksApi
import com.ixdevia.abookpro.remote.source.bookmarks.BookmarksRemoteSourceImpl
import com.ixdevia.abookpro.remote.source.books.BooksApi
import com.ixdevia.abookpro.remote.source.books.BooksRemoteSourceImpl
import com.ixdevia.abookpro.remote.source.feedback.FeedbackApi
import com.ixdevia.abookpro.remote.source.feedback.FeedbackPagingSource
import com.ixdevia.abookpro.remote.source.feedback.FeedbackRemoteSourceImpl
import com.ixdevia.abookpro.remote.source.mybooks.MyBooksApi
import com.ixdevia.abookpro.remote.source.mybooks.MyBooksRemoteSourceImpl
import com.ixdevia.abookpro.remote.source.search.SearchApi
import com.ixdevia.abookpro.remote.source.search.SearchRemoteSourceImpl
import com.ixdevia.abookpro.remote.source.search.pagingsource.AuthorSearchPagingSource
import com.ixdevia.abookpro.remote.source.search.pagingsource.BookSearchPagingSource
import com.ixdevia.abookpro.remote.source.subscriptions.SubscriptionsApi
import com.ixdevia.abookpro.remote.source.subscriptions.SubscriptionsRemoteSourceImpl
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import result.Result2
import standin.server.StandInServer

/**
 * The remote sources through the network wiring the app sets up (AppComponent branches 5 and 6:
 * AuthInterceptor, LogoutInterceptor, logging, the JSON converter on Moshi, the coroutines call
 * adapter) against the stand-in server.
 */
class RemoteSourcesTest {
    private val server = StandInServer.start()

    /**
     * token is mutable. Setting it signs the later calls in, and the refused-token test reads it
     * back to see it cleared.
     */
    private val environment = TestEnvironment(server)
    private val retrofit = appRetrofit(environment)
    private val loginProvider = AuthenticatedRequestRunner(environment)
    private val booksApi = retrofit.create(BooksApi::class.java)

    @After
    fun stop() = server.stop()

    /**
     * Unwraps a Success; for any other Result2 the cast throws and fails the test at that call.
     */
    private fun <T> Result2<T>.value(): T = (this as Result2.Success<T>).value

    @Test
    fun booksByIdAuthorAndOffset() = runBlocking {
        val books = BooksRemoteSourceImpl(booksApi, loginProvider)

        val book = books.getBookInfo(101).value()
        assertEquals("The Time Machine", book.title)
        assertEquals(3, book.tracks.size)
        assertTrue(book.tracks.all { it.url.startsWith("http://127.0.0.1:") })

        val byAuthor = books.getBookByAuthor(2, 30, 0).value()
        // Ids are sorted before comparing, so the server's order does not matter; every returned
        // book must also belong to author 2.
        assertEquals(listOf(103L, 104L), byAuthor.map { it.id }.sorted())
        assertTrue(byAuthor.all { it.author.id == 2L })

        // limit is the page size and offset counts items
        val first = books.getNewBooks(limit = 3, offset = 0).value()
        val second = books.getNewBooks(limit = 3, offset = 3).value()
        assertEquals(3, first.size)
        // Disjoint id sets show the second call did not repeat the first page; the second page's
        // size is not checked.
        assertTrue(first.map { it.id }.intersect(second.map { it.id }.toSet()).isEmpty())
    }

    @Test
    fun searchPagesBooksAndAuthors() = runBlocking {
        val searchApi = retrofit.create(SearchApi::class.java)

        // Refresh with a null key and a load size of 30 asks for the first page, with placeholders
        // off.
        val books = BookSearchPagingSource("time", searchApi).load(PagingSource.LoadParams.Refresh(null, 30, false))
        assertEquals(listOf("The Time Machine"), (books as PagingSource.LoadResult.Page).data.map { it.title })
        // a page shorter than the 30 asked for is the last one
        assertNull(books.nextKey)

        val authors = AuthorSearchPagingSource("verne", searchApi).load(PagingSource.LoadParams.Refresh(null, 30, false))
        assertEquals(listOf("Jules Verne"), (authors as PagingSource.LoadResult.Page).data.map { it.name })
        assertNull(authors.nextKey)
        // a load past the last page gives an empty page that ends the list, not an error
        val past = AuthorSearchPagingSource("verne", searchApi).load(PagingSource.LoadParams.Append(30, 30, false))
        assertNull((past as PagingSource.LoadResult.Page).nextKey)
    }

    @Test
    fun reviewIsPostedWithTokenAndListed() = runBlocking {
        val feedbackApi = retrofit.create(FeedbackApi::class.java)
        val feedback = FeedbackRemoteSourceImpl(feedbackApi)
        // The token is set after Retrofit and the source were built, so the post must pick it up
        // when it is sent.
        environment.token = server.signIn("review-code")

        assertTrue(feedback.sendFeedback(105, "A fine mystery", 4f) is Result2.Success)

        // The sort type is passed in its string form, and the review is found by its message
        // rather than by position in the page of 15.
        val page = FeedbackPagingSource(105, FeedbackSortType.NEW.toString(), feedbackApi)
            .load(PagingSource.LoadParams.Refresh(null, 15, false)) as PagingSource.LoadResult.Page
        val mine = page.data.first { it.message == "A fine mystery" }
        assertEquals(4f, mine.rating)
        assertTrue(mine.isOwner)
        // Exactly one stored review with this text shows the post was sent once.
        assertEquals(1, server.reviews(105).count { it["msg"] == "A fine mystery" })
    }

    @Test
    fun favouritesNeedATokenAndAreKeptForTheUser() = runBlocking {
        val myBooks = MyBooksRemoteSourceImpl(retrofit.create(MyBooksApi::class.java), booksApi, loginProvider)

        // without a token the call is not made and the answer is a 401
        assertTrue(myBooks.addToFavorite(103) is Result2.Failure)

        val token = server.signIn("favourites-code")
        environment.token = token
        assertTrue(myBooks.addToFavorite(103) is Result2.Success)
        // favourites(token) is the server's list for this user, so 103 there shows the add was
        // stored under the signed-in token.
        assertEquals(listOf(103L), server.favourites(token))
        assertEquals(listOf("Twenty Thousand Leagues Under the Sea"), myBooks.getFavoriteBooks(0).value().map { it.title })
    }

    @Test
    fun refusedTokenClearsTheUserData() = runBlocking {
        val myBooks = MyBooksRemoteSourceImpl(retrofit.create(MyBooksApi::class.java), booksApi, loginProvider)
        // A token the server never issued. The call fails with AUTHORIZATION_ERROR, and the
        // network wiring clears the token, so environment.token reads null afterwards.
        environment.token = "no-longer-valid"

        val result = myBooks.addToFavorite(103)

        assertEquals(TransferStatus.AUTHORIZATION_ERROR, (result as Result2.Failure).status)
        assertNull(environment.token)
    }

    @Test
    fun trialStartsOnceAndIsReadBack() = runBlocking {
        val subscriptions = SubscriptionsRemoteSourceImpl(retrofit.create(SubscriptionsApi::class.java))
        val token = server.signIn("trial-code")
        environment.token = token

        val before = subscriptions.isTrial().value()
        // Before any start the user is not on trial and has no start date.
        assertEquals(false, before.isTrial)
        assertNull(before.startTrialDate)

        val started = subscriptions.startTrial(7).value()
        assertTrue(started.isTrial)
        // A 7-day trial spans 7 × 24 × 60 × 60 × 1000 = 604 800 000 ms between its start and end
        // dates.
        assertEquals(7L * 24 * 60 * 60 * 1000, started.endTrialDate!! - started.startTrialDate!!)
        // A fresh read equals the started trial, so its dates are kept on the server rather than
        // made per call.
        assertEquals(started, subscriptions.isTrial().value())
        assertEquals(true, server.trial(token)["is-trial"])
    }

    @Test
    fun searchAllAnswersBooksAuthorsAndReaders() = runBlocking {
        val search = SearchRemoteSourceImpl(retrofit.create(SearchApi::class.java))

        // searchAll returns a Flow; first() takes its first emission, which must already be a
        // Success.
        val byTitle = search.searchAll("time").first().value()
        assertEquals(listOf("The Time Machine"), byTitle.books.map { it.title })
        assertEquals(listOf("H. G. Wells"), byTitle.books.single().authors.map { it.name })
        assertEquals(listOf("Jules Verne"), search.searchAll("verne").first().value().authors.map { it.name })
    }

    @Test
    fun bookmarkIsCreatedListedAndDeletedForTheUser() = runBlocking {
        val bookmarks = BookmarksRemoteSourceImpl(retrofit.create(BookmarksApi::class.java), loginProvider)
        val token = server.signIn("bookmarks-code")
        environment.token = token

        val created = bookmarks.createBookmark(101, "Into the future", 42_000, 1).value()
        val listed = bookmarks.getBookmarks(0).value()
        assertEquals(listOf("Into the future"), listed.map { it.text })
        assertEquals(42_000L, listed.single().time)
        // The listed bookmark keeps the 42 000 ms time it was created with and is marked synced.
        assertTrue(listed.single().isSync)

        // Deletion uses the id the server gave on create. Afterwards the server holds no bookmarks
        // for this user.
        assertTrue(bookmarks.deleteBookmark(created.id!!) is Result2.Success)
        assertTrue(server.bookmarks(token).isEmpty())
    }
}
