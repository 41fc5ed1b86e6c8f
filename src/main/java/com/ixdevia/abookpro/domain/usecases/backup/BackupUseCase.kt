/*
 * Backs up four kinds of local library data (books being read, favorites, downloaded books and
 * bookmarks) through the backup repository, then updates local state from what it returns. invoke
 * switches to the injected dispatcher and starts one coroutine per kind. Each backup method turns
 * a failed local fetch into a Result2 error, and the three book methods also catch exceptions from
 * the backup call. Bookmarks returned by the backup are split by isProgress: plain ones replace
 * the local bookmark store, and progress ones drive book info fetches and player position
 * restores.
 */
package com.ixdevia.abookpro.domain.usecases.backup

import backup.BackupRepository
import com.ixdevia.abookpro.domain.usecases.books.FetchBookInfoUseCase
import com.ixdevia.abookpro.entities.BookCategory
import com.ixdevia.abookpro.entities.BookLocationType
import com.ixdevia.abookpro.entities.Bookmark
import com.ixdevia.abookpro.repository.bookmarks.BookmarksRepository
import com.ixdevia.abookpro.repository.books.BooksRepository
import com.ixdevia.abookpro.repository.mybooks.MyBooksRepository
import com.ixdevia.abookpro.repository.player.PlayerRepository
import com.garvedex.abook.transfer.extension.failure
import com.garvedex.abook.transfer.extension.fromAsyncAction
import com.garvedex.abook.transfer.extension.onSuccessAsync
import com.garvedex.abook.transfer.extension.success
import dispatchers.DispatcherProvider
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.Result2

class BackupUseCase(
    private val backupRepository: BackupRepository,
    private val booksRepository: BooksRepository,
    private val myBooksRepository: MyBooksRepository,
    private val playerRepository: PlayerRepository,
    private val bookmarksRepository: BookmarksRepository,
    private val fetchBookInfoUseCase: FetchBookInfoUseCase,
    private val dispatcher: DispatcherProvider,
) {

    /**
     * Only this book backup writes the repository's answer back locally; the viewed and downloaded
     * backups just wrap it.
     */
    private suspend fun backupFavoriteBooks() =
        when (val fetched = myBooksRepository.getFavoriteBooksLocal()) {
            is Result2.Success -> try {
                Result2.success(
                    backupRepository.backupFavoriteBooks(fetched.data).onSuccessAsync { favoriteBooks ->
                        booksRepository.saveBooks(books = favoriteBooks)
                        // Ties the FAVORITE category to the ids of the books the backup returned,
                        // so local favorites follow the backed-up set.
                        booksRepository.updateCategoryBooks(
                            categoryId = BookCategory.FAVORITE,
                            bookIds = favoriteBooks.map { it.id })
                    }
                )
            } catch (e: Exception) {
                Result2.failure(e)
            }
            is Result2.Error -> Result2.Error(fetched.message, fetched.cause)
        }

    private suspend fun backupLoadedBooks() =
        when (val fetched = booksRepository.fetchCategoryBooks(categoryId = BookCategory.DOWNLOADED)) {
            is Result2.Success -> try {
                Result2.success(backupRepository.backupLoadedBooks(books = fetched.data))
            } catch (e: Exception) {
                Result2.failure(e)
            }
            is Result2.Error -> Result2.Error(fetched.message, fetched.cause)
        }

    private suspend fun backupViewedBooks() =
        when (val fetched = booksRepository.fetchCategoryBooks(categoryId = BookCategory.READING)) {
            is Result2.Success -> try {
                Result2.success(backupRepository.backupViewedBooks(books = fetched.data))
            } catch (e: Exception) {
                Result2.failure(e)
            }
            is Result2.Error -> Result2.Error(fetched.message, fetched.cause)
        }

    private suspend fun backupBookmarks() = Result2.fromAsyncAction {
        // The whole local bookmark list is sent; both sync steps run only when the backup
        // succeeds.
        backupRepository.backupBookmarks(bookmarksRepository.getBookmarks())
            .onSuccessAsync { bookmarks ->
                syncBookmarks(list = bookmarks)
                syncReadingBooks(list = bookmarks)
            }
    }

    private suspend fun syncBookmarks(list: List<Bookmark>) {
        // Clearing first leaves the store holding only the returned non-progress bookmarks; for
        // example, returned [A(progress), B, C] leaves B and C, while A goes to syncReadingBooks.
        bookmarksRepository.clearBookmarks()
        // apply changes the bookmark objects themselves, so the items of the passed list get
        // isSync set as well.
        val bookmarks = list.filter { !it.isProgress() }.map { it.apply { isSync = true } }
        bookmarksRepository.saveBookmarks(bookmarks = bookmarks)
    }

    // Fetches the info of every book with reading progress, then restores its player position
    private suspend fun syncReadingBooks(list: List<Bookmark>) {
        val books = list.filter { it.isProgress() }
        // Each coroutineScope returns only after its async finishes, so the fetches run one at a
        // time and every later await returns at once.
        books.map { bookmark ->
            coroutineScope {
                async {
                    fetchBookInfoUseCase.fetchBookInfo(bookmark.bookId)
                }
            }
        }.forEach { it.await() }
        // Positions are saved only after every book info fetch has completed.
        books.forEach {
            playerRepository.savePlayerPosition(
                bookId = it.bookId,
                trackUniqueNumber = it.trackId.toInt(),
                position = it.time,
                bookType = BookLocationType.APP_BOOK.value,
            )
        }
    }

    /**
     * The four launches are children of this context, so invoke suspends until all of them end,
     * and a child that throws cancels the others.
     */
    suspend operator fun invoke() = withContext(dispatcher) {
        launch { backupViewedBooks() }
        launch { backupFavoriteBooks() }
        launch { backupLoadedBooks() }
        launch { backupBookmarks() }
    }
}
