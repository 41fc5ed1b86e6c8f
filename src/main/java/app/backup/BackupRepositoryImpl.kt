/*
 * Sends favorite, loaded and viewed books and bookmarks to the backup remote source. Each call
 * hands its list to the matching sync call and returns that call's Result2 unchanged.
 */
package app.backup

import backup.BackupRepository
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.Bookmark
import com.ixdevia.abookpro.remote.source.backup.BackupRemoteSource
import result.Result2

class BackupRepositoryImpl(private val remoteSource: BackupRemoteSource) : BackupRepository {

    override suspend fun backupFavoriteBooks(books: List<Book>): Result2<List<Book>> =
        remoteSource.syncFavoriteBooks(books)

    override suspend fun backupLoadedBooks(books: List<Book>): Result2<List<String>> =
        remoteSource.syncLoadedBook(books)

    override suspend fun backupViewedBooks(books: List<Book>): Result2<List<Long>> =
        remoteSource.syncViewedBooks(books)

    /**
     * Bookmarks go as a fresh ArrayList copy, so later changes to the caller's list do not reach
     * the source.
     */
    override suspend fun backupBookmarks(bookmarks: List<Bookmark>): Result2<List<Bookmark>> =
        remoteSource.syncBookmarks(ArrayList(bookmarks))
}
