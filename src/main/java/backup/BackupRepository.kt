package backup

import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.Bookmark
import result.Result2

/**
 * Sends the user's library to the server after sign-in and hands back what the server keeps.
 */
interface BackupRepository {
    suspend fun backupFavoriteBooks(books: List<Book>): Result2<List<Book>>

    suspend fun backupLoadedBooks(books: List<Book>): Result2<List<String>>

    suspend fun backupViewedBooks(books: List<Book>): Result2<List<Long>>

    suspend fun backupBookmarks(bookmarks: List<Bookmark>): Result2<List<Bookmark>>
}
