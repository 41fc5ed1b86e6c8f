package com.ixdevia.abookpro.local

import androidx.room.Room
import com.ixdevia.abookpro.local.data.BookProgressLocal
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
            dao.insertBookProgress(BookProgressLocal(bookId = 7, trackNumber = 3, trackProgress = 42_000))

            val book = dao.getBookById(7)!!
            assertEquals("Seven", book.bookEntity.title)
            assertEquals(3, book.progress?.trackNumber)
            assertEquals(42_000L, book.progress?.trackProgress)
        } finally {
            db.close()
        }
    }
}
