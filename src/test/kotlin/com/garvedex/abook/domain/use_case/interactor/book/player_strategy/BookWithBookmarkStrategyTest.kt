/*
 * Checks what BookWithBookmarkStrategy does with each book the gateway emits. It loads the book's
 * bookmark off the main thread and only then emits a PlayerBook carrying it. The book gateway is a
 * proxy that answers every call with the same LiveData. The bookmark read waits on a latch until
 * the test releases it.
 */
package com.garvedex.abook.domain.use_case.interactor.book.player_strategy

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.entity.Bookmark
import com.garvedex.abook.domain.entity.playerEntity.PlayerBook
import com.garvedex.abook.domain.use_case.gateway.IBookGateway
import com.garvedex.abook.domain.use_case.gateway.IBookmarkGateway
import java.lang.reflect.Proxy
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BookWithBookmarkStrategyTest {

    @Test
    fun aBookUpdateLoadsItsBookmarkWithoutHoldingTheMainThread() {
        val books = MutableLiveData<Book>()
        val bookmark = Bookmark()
        // the bookmark's database read, on its own thread, ends when the test lets it (or after a second)
        val readMayEnd = CountDownLatch(1)
        val provider = object : GatewayProvider {
            // Every method called on this proxy returns books, so any book query the strategy
            // makes observes the test's LiveData.
            override val bookGateway = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IBookGateway::class.java)) { _, _, _ -> books } as IBookGateway
            override val bookmarkGateway = object : IBookmarkGateway {
                override suspend fun addBookmark(bookmark: Bookmark) = Unit
                override fun getBookmark(id: Long): LiveData<Bookmark?> = TODO()
                override fun getBookmarks() = TODO()
                override suspend fun removeBookmarks(bookmarksIds: List<Long>) = Unit
                override suspend fun syncBookmarks() = Unit
                // Blocks an IO thread until the latch opens or a second passes, then returns the
                // fixed bookmark.
                override suspend fun getBookmarkAsync(id: Long) = withContext(Dispatchers.IO) { readMayEnd.await(1, TimeUnit.SECONDS); bookmark }
            }
        }
        val playerBook = BookWithBookmarkStrategy(1, 2).getBook(provider)
        val shown = mutableListOf<PlayerBook>()
        playerBook.observeForever { shown += it }

        books.value = Book(id = 1)
        // the main thread goes on while the bookmark loads
        assertNull(playerBook.value)
        readMayEnd.countDown()
        // Polls up to 50 times, 20 ms apart, idling the main looper so the result posted to it is
        // delivered, which is about one second at most.
        repeat(50) { if (shown.isEmpty()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertSame(bookmark, shown.single().bookmark)
    }
}
