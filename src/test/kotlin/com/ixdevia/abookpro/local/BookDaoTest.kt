/*
 * Writes books through BookDao and reads them back with getBookById, which returns the book
 * together with its progress, tracks and recommended books. The first test uses a named database
 * file and the second an in-memory database, and each closes it in finally.
 */
package com.ixdevia.abookpro.local

import androidx.room.Room
import com.ixdevia.abookpro.local.data.BookProgressLocal
import com.ixdevia.abookpro.local.data.TrackLocal
import com.ixdevia.abookpro.local.data.book.BookDTO
import com.ixdevia.abookpro.local.data.book.BookLocal
import com.ixdevia.abookpro.local.database.AbookDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BookDaoTest {
    @Test
    fun listeningProgressIsSavedAndReadBackWithItsBook() = runBlocking {
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AbookDatabase::class.java, "book-dao-test")
            .build()
        try {
            val dao = db.bookDao()
            dao.insertBook(BookLocal(id = 7, title = "Seven"))
            // Progress goes into its own row keyed by bookId and comes back attached to the book.
            dao.insertBookProgress(BookProgressLocal(bookId = 7, trackNumber = 3, trackProgress = 42_000))

            val book = dao.getBookById(7)!!
            assertEquals("Seven", book.bookEntity.title)
            assertEquals(3, book.progress?.trackNumber)
            assertEquals(42_000L, book.progress?.trackProgress)
        } finally {
            db.close()
        }
    }

    @Test
    fun openingABookKeepsTheTracksOfAStoredBookItRecommends() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AbookDatabase::class.java).build()
        try {
            val dao = db.bookDao()
            // updateBook stores the book entity together with the tracks in the DTO.
            dao.updateBook(BookDTO().apply {
                bookEntity = BookLocal(id = 2, title = "Two")
                tracks = listOf(TrackLocal(id = 21, name = "Chapter 1", bookId = 2, url = "u"))
            })
            // Book 1 names book 2 only by id as a recommendation.
            dao.updateBook(BookDTO().apply { bookEntity = BookLocal(id = 1); recommendedBooks = listOf(BookLocal(id = 2)) })

            // Track 21 of book 2 outlives the write of book 1 that recommends it.
            assertEquals(listOf(21L), dao.getBookById(2)!!.tracks.map { it.id })
            // The recommendation is read back from book 1's side.
            assertEquals(listOf(2L), dao.getBookById(1)!!.recommendedBooks.map { it.id })
        } finally {
            db.close()
        }
    }
}
