/*
 * BookGateway connects the book use cases to a remote book API and a local database, and the local
 * tables are what the screens observe. Most list methods build a Paging 3 Pager whose PagingSource
 * reads a local table, and for top, latest, popular, reading, viewed, genre and reader lists a
 * RemoteMediator fills that table from the server. The update* methods refetch the first page into
 * the same tables. The sync* methods push local favourite, viewed and downloaded lists to the
 * server and record the outcome as flags in AppSharedSettings. Background syncs are started with
 * launch on this class's own IO scope, and many remote failures end in printStackTrace rather than
 * reaching the caller.
 */
package com.garvedex.abook.domain.gateway.gateway

import android.content.res.Resources
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.paging.PagedList
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.garvedex.abook.analytics.Analytics
import com.ixdevia.abookpro.entities.BookLocationType
import com.garvedex.abook.core.presentation.network.combine
import com.garvedex.abook.core.presentation.network.invokeSuspend1
import com.garvedex.abook.core.utils.AppSharedSettings
import com.garvedex.abook.core.utils.ioMapDataIfSuccess
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.entity.ReadBookProgress
import com.garvedex.abook.domain.gateway.common.mapper.local.toBook
import com.garvedex.abook.domain.gateway.common.mapper.local.toBookLocal
import com.garvedex.abook.domain.gateway.common.mapper.local.toEntity
import com.garvedex.abook.domain.gateway.common.mapper.local.toLocalFull
import com.garvedex.abook.domain.gateway.common.mapper.remote.toBook
import com.garvedex.abook.domain.gateway.common.mapper.remote.toRequest
import com.garvedex.abook.domain.gateway.gateway.paggingmediators.BookByGenreRemoteMediator
import com.garvedex.abook.domain.gateway.gateway.paggingmediators.BookByReaderRemoteMediator
import com.garvedex.abook.domain.gateway.gateway.paggingmediators.LatestBooksRemoteMediator
import com.garvedex.abook.domain.gateway.gateway.paggingmediators.PopularsBookRemoteMediator
import com.garvedex.abook.domain.gateway.gateway.paggingmediators.ReadingBooksRemoteMediator
import com.garvedex.abook.domain.gateway.gateway.paggingmediators.TopBookRemoteMediator
import com.garvedex.abook.domain.gateway.gateway.paggingmediators.ViewedBooksRemoteMediator
import com.garvedex.abook.domain.use_case.gateway.IBookGateway
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.category.Category
import com.garvedex.abook.source.storage.local.data.categories.BookCategory
import com.garvedex.abook.source.storage.local.repository.mybook.MyBookRepository
import com.garvedex.abook.source.storage.remote.common.map
import com.garvedex.abook.source.storage.remote.repository.book.IBookRepository
import com.garvedex.abook.source.storage.remote.repository.favorite_books.FavoriteBooksRepository
import com.garvedex.core.gateway.BaseGateway
import com.garvedex.core.gateway.boundary.toLiveData
import com.garvedex.core.remote.error.BaseError
import com.garvedex.core.remote.getDataIfSuccess
import com.garvedex.core.remote.mapDataIfSuccess
import com.garvedex.core.remote.result.BaseResult
import com.garvedex.core.remote.result.ErrorResult
import com.garvedex.core.remote.result.SuccessResult
import com.garvedex.networkmanager.NetworkManager
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Implements IBookGateway on top of BaseGateway, which supplies executeRemote, calculateMessage
 * and networkManager. remote and local are internal, so other code in this module can reach them,
 * including the paging factories that receive this gateway.
 */
class BookGateway(
    errors: NetworkManager,
    private val resources: Resources,
    internal val remote: IBookRepository,
    private val favoriteRemote: FavoriteBooksRepository,
    internal val local: com.garvedex.abook.source.storage.local.repository.book.IBookRepository,
    private val myBookLocal: MyBookRepository,
    private val prefs: AppSharedSettings,
    private val analytics: Analytics
) : BaseGateway(errors), IBookGateway, CoroutineScope {

    /**
     * This is a getter, so every access builds a new Job. Each launch started from this scope gets
     * its own parent, and there is no single job through which all of the gateway's background
     * work could be cancelled together.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + Job()

    companion object {
        // Used as the first-page size by the update* methods and by search paging. The Pagers
        // below use their own page sizes of 10 or 5.
        private const val PAGE_SIZE = 30
    }

    /**
     * Each update* method fetches offset 0 with PAGE_SIZE, which is the first 30 items, and writes
     * them into the local store. Nothing is returned: observers see the new data through the local
     * tables.
     */
    override suspend fun updateLatestBooks() {
        getLatestBooks(0, PAGE_SIZE)
    }

    override suspend fun updateTopBooks() {
        getTopBooks(0, PAGE_SIZE)
    }

    override suspend fun updateRatedBooks() {
        getPopularBooks(0, PAGE_SIZE)
    }

    /**
     * Reading and viewed lists are per user, so these two updates do nothing when no auth token is
     * stored.
     */
    override suspend fun updateReadingBooks() {
        getReadingBooks(0, PAGE_SIZE)
    }

    override suspend fun updateViewedBooks() {
        getViewed(0, PAGE_SIZE)
    }

    override fun calculateMessage(error: BaseError): String = calculateMessage(error, resources)

    /**
     * Each category is first deleted on the server and then removed locally. Viewed and reading
     * books cost one request per id, while downloaded books go in a single call with the whole
     * list. Remote results are not checked, so the local removal runs even if the server reports
     * an error. Any other category makes no remote call and passes -1 as the category id.
     */
    override suspend fun removeBooksFromCategory(booksIds: List<Long>, category: Category) {
        val categoryId = when (category) {
            Category.SHOWED -> {
                booksIds.forEach { deleteToViewed(it) }
                BookCategory.SHOWED.id
            }
            Category.READING -> {
                booksIds.forEach { remote.deleteReading(it) }
                BookCategory.READING.id
            }
            Category.DOWNLOADED -> {
                remote.deleteLoaded(booksIds)
                BookCategory.DOWNLOADED.id
            }
            else -> -1L
        }
        local.removeBooksFromCategory(booksIds, categoryId)
    }

    override suspend fun addToDownloaded(bookId: Long) = local.addToCategory(
        bookId,
        BookCategory.DOWNLOADED.id
    )

    /**
     * The server's downloaded list is only touched for a signed-in user. The local DOWNLOADED
     * category is handled separately by addToDownloaded.
     */
    override suspend fun addToDownloadingRemote(bookId: Long) {
        if (prefs.authToken != null) {
            remote.addToLoaded(bookId)
        }
    }

    /**
     * The remote call runs first. If it throws, the book is never added to the local SHOWED
     * category.
     */
    override suspend fun addToShowed(bookId: Long) {
        remote.addToViewed(bookId)
        local.addToCategory(bookId, BookCategory.SHOWED.id)
    }

    override suspend fun deleteToViewed(bookId: Long) {
        remote.deleteViewed(bookId)
    }

    override suspend fun addBook(book: Book) = local.addBook(book.toBookLocal())

    override suspend fun setBookFavoritesState(book: Book) =
        local.setBookFavoritesState(book.id, book.favorite)

    /**
     * The analytics event is sent before the request, whatever the request's outcome.
     */
    override suspend fun setBookFavoritesStateRemote(book: Book) {
        analytics.reportEvent("ADDED_BOOK_TO_FAVORITE")
        val result = favoriteRemote.setFavoriteBook(book.id)
        // a failed remote update forces a favourites resync later
        if (result is ErrorResult) {
            prefs.deleteFavoriteIsSynced()
        }
    }

    /**
     * Same pattern as adding a favourite: an error result clears the favourites-synced flag so a
     * later getFavorites call resyncs.
     */
    override suspend fun deleteBookFavoriteStateRemote(book: Book) {
        val result = favoriteRemote.deleteFavoriteBook(book.id)
        if (result is ErrorResult) {
            prefs.deleteFavoriteIsSynced()
        }
    }

    override suspend fun deleteBookById(bookId: Long) = local.deleteBookById(bookId)

    @Deprecated("delete")
    override suspend fun setBookProgress(id: Long, trackIndex: Int, currentPosition: Long) =
        local.setBookProgress(id, trackIndex, currentPosition)

    /**
     * type arrives as an Int and is turned into a BookLocationType with valueOf before the
     * progress is saved.
     */
    override suspend fun saveReadBookProgress(
        bookId: Long,
        trackIndex: Int,
        trackPosition: Long,
        percentProgress: Int,
        type: Int
    ) = local.saveReadBookProgress(
        bookId,
        trackIndex,
        trackPosition,
        percentProgress,
        BookLocationType.valueOf(type)
    )

    // emits the cached book first, then refreshes the cache from the server
    override fun getBookInfo(id: Long): LiveData<Book> = liveData {
        // emitSource keeps the local LiveData as the source. The remote result saved below
        // therefore reaches observers through the database rather than through a direct emit.
        emitSource(local.getBookInfoLive(id).map { it.toBook() })
        try {
            val bookInfoSingle = executeRemote { remote.getInfo(id.toInt()) }
            (bookInfoSingle.mapDataIfSuccess { it.toBook() }!!).also {
                local.saveBooks(listOf(it.toBookLocal()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override suspend fun getReadBookProgress(bookId: Long) =
        local.getReadBookProgress(bookId)?.toEntity()

    /**
     * Returns an empty list when the remote call fails, because mapDataIfSuccess gives null. In
     * that case saveBooks still runs, with the empty list. On success the fetched books are cached
     * before they are returned.
     */
    suspend fun getBooksInfoAsync(ids: List<Long>): List<Book> {
        var books = listOf<Book>()
        withContext(Dispatchers.IO) {
            books = executeRemote { remote.getBooksInfo(ids) }
                .mapDataIfSuccess(BooksByIdMapper)
                ?: listOf()
            local.saveBooks(books.map { it.toBookLocal() })
        }
        return books
    }

    /**
     * Unlike getBooksInfoAsync, a failed remote call is not turned into a default here: the !!
     * throws to the caller.
     */
    override suspend fun getBookInfoAsync(id: Long): Book {
        var bookInfo: Book
        withContext(Dispatchers.IO) {
            bookInfo = (executeRemote { remote.getInfo(id.toInt()) }
                .mapDataIfSuccess { it.toBook() }!!).also {
                local.saveBooks(listOf(it.toBookLocal()))
            }
        }
        return bookInfo
    }

    /**
     * Calls remote directly instead of through executeRemote and returns the BaseResult, so the
     * caller decides how to handle an error. On success the book is written with updateRemoteInfo
     * rather than saveBooks.
     */
    override suspend fun getBookSafeBookInfo(id: Long): BaseResult<Book> {
        return withContext(Dispatchers.IO) {
            val bookResult = remote.getInfo(id.toInt()).map { it.toBook() }
            if (bookResult is SuccessResult) {
                val result = bookResult.data
                Log.e("review", "getBookSafeBookInfo: $result \n ${result.toBookLocal()}")
                local.updateRemoteInfo(result.toBookLocal())
            }
            bookResult
        }
    }

    override suspend fun getBookInfoLocale(id: Long): Book? {
        // runCatching turns both a missing row and any exception from the query or the mapping
        // into null.
        return runCatching { local.getBookInfo(id)?.toBook() }.getOrNull()
    }

    override fun getFavorites(): Flow<PagingData<Book>> {
        // When the flag says a sync is needed, the sync is launched in the background. The Pager
        // is returned at once and starts reading the local favourites without waiting for it.
        if (prefs.getIsNeedSyncFavorite()) syncFavoritesAsync()
        return Pager(
            PagingConfig(pageSize = 10),
            pagingSourceFactory = {
                FavoritesSourceRef(local)()
            }
        ).flow.map { pagingData -> pagingData.map { it.toBook() } }
    }

    private fun syncFavoritesAsync() {
        launch {
            syncFavoritesSuspend()
        }
    }

    /**
     * Sends the locally favourited books, gets back the server's list of ids, fetches full info
     * for those ids and marks each of them favourite locally. On any error the synced flag is
     * cleared so the next getFavorites call retries. For example, if the server returns ids [5, 9]
     * but the info fetch yields an empty list, the flag is cleared and nothing is marked. If the
     * server returns [], the loop does nothing and the flag is set to synced.
     */
    private suspend fun syncFavoritesSuspend() {
        if (prefs.authToken == null) return
        val book = local.getFavoriteForSync()
        val remoteBooks = favoriteRemote.syncFavorite(book)
        val remoteBookIds = remoteBooks.getDataIfSuccess() ?: let {
            prefs.deleteFavoriteIsSynced()
            return
        }
        val remoteBookFullDate = getBooksInfoAsync(remoteBookIds)
        if (remoteBookIds.isNotEmpty() && remoteBookFullDate.isEmpty()) {
            prefs.deleteFavoriteIsSynced()
            return
        }
        remoteBookFullDate.forEach {
            it.favorite = true
            setBookFavoritesState(it)
        }
        prefs.setFavoriteIsSynced()
    }

    override fun getReading(): Flow<PagingData<Book>> {
        val pagingFlow = Pager(
            PagingConfig(pageSize = 10),
            remoteMediator = ReadingBooksRemoteMediator(remote, local),
            pagingSourceFactory = { local.loadReading() }
        ).flow
        return pagingFlow.map { pagingData -> pagingData.map { it.toBook() } }
    }

    /**
     * Server entries are mapped to Book and then to the local form. They are saved first, and
     * their ids are then tagged with the READING category. Without a token the method returns
     * before any request.
     */
    private suspend fun getReadingBooks(offset: Int, pageSize: Int) {
        if (prefs.authToken == null) return
        try {
            val books = executeRemote {
                remote.getReadingBook(
                    pageSize,
                    offset
                )
            }.mapDataIfSuccess { list ->
                list.orEmpty().map { it.toBook().toBookLocal() }
            } ?: listOf()

            local.saveBooks(books)
            val bookIds = books.map { it.bookEntity.id }
            local.addListToCategory(bookIds, BookCategory.READING.id)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getShowed(): Flow<PagingData<Book>> {
        val pagingFlow = Pager(
            PagingConfig(pageSize = 10),
            remoteMediator = ViewedBooksRemoteMediator(remote, local, prefs),
            pagingSourceFactory = { local.loadShowed() }
        ).flow
        return pagingFlow.map { pagingData -> pagingData.map { it.toBook() } }
    }

    /**
     * The viewed endpoint gives ids only, so full info is fetched through getBooksInfoAsync, which
     * already saves those books once. Unlike its neighbours, this method catches Throwable.
     */
    private suspend fun getViewed(offset: Int, pageSize: Int) {
        if (prefs.authToken == null) return
        try {
            val result = executeRemote { remote.getViewedBooks(pageSize, offset) }
            val books = result.ioMapDataIfSuccess { ids ->
                getBooksInfoAsync(ids).map { it.toBookLocal() }
            } ?: listOf()
            local.saveBooks(books)
            val bookIds = books.map { it.bookEntity.id }
            local.addListToCategory(bookIds, BookCategory.SHOWED.id)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Gated by isLoggedIn rather than by an authToken check. The full local viewed list is sent,
     * and the viewed-synced flag is set on a success result and cleared on an error result.
     */
    private suspend fun syncViewedSuspend() = doWhenLoggedIn {
        val localViewed = local.getViewedList()
        val ids = localViewed.map { it.bookEntity.id }
        val result = remote.syncViewedBooks(ids)
        if (result is SuccessResult) {
            prefs.setViewedIsSynced()
        }
        if (result is ErrorResult) {
            prefs.deleteViewedIsSynced()
        }
    }

    override suspend fun addToReading(bookId: Long) {
        local.addToCategory(bookId, BookCategory.READING.id)
    }

    /**
     * Has no RemoteMediator: the downloaded list comes only from the local DOWNLOADED category,
     * which addToDownloaded and syncLoadedSuspend fill.
     */
    override fun getDownloaded(): Flow<PagingData<Book>> {
        val pagingFlow = Pager(
            PagingConfig(pageSize = 10),
            pagingSourceFactory = { local.loadDownloaded() }
        ).flow
        return pagingFlow.map { pagingData -> pagingData.map { it.toBook() } }
    }

    private fun syncLoadedBook() {
        launch {
            syncLoadedSuspend()
        }
    }

    /**
     * Sends the local downloaded ids and adds the ids the server returns to the local DOWNLOADED
     * category. An error yields an empty list, so nothing is added. This method never removes
     * local entries.
     */
    private suspend fun syncLoadedSuspend() {
        if (prefs.authToken == null) return
        val localList = local.loadDownloadedList().map { it.toBook().id }
        val server = remote.syncLoadedBook(localList)
        val localUpdateList = server.getDataIfSuccess() ?: listOf()
        local.addListToCategory(localUpdateList, BookCategory.DOWNLOADED.id)
    }

    override fun getTopBooks(): Flow<PagingData<Book>> {
        val pagingFlow = Pager(
            PagingConfig(pageSize = 10),
            remoteMediator = TopBookRemoteMediator(remote, local),
            pagingSourceFactory = { local.getTopBooks() }
        ).flow
        return pagingFlow.map { pagingData -> pagingData.map { it.toBook() } }
    }

    override fun getLatestBooks(): Flow<PagingData<Book>> {
        val pagingFlow = Pager(
            PagingConfig(pageSize = 10),
            remoteMediator = LatestBooksRemoteMediator(remote, local),
            pagingSourceFactory = { local.getLatestBooks() }
        ).flow
        return pagingFlow.map { pagingData -> pagingData.map { it.toBook() } }
    }

    override fun getRating(): Flow<PagingData<Book>> {
        val pagingFlow = Pager(
            PagingConfig(pageSize = 10),
            remoteMediator = PopularsBookRemoteMediator(remote, local),
            pagingSourceFactory = { local.getPopulars() }
        ).flow
        return pagingFlow.map { pagingData -> pagingData.map { it.toBook() } }
    }

    @Deprecated("don`t use for popular books  ")
    private suspend fun getNewBooks(offset: Int, pageSize: Int) {
        try {
            val books = executeRemote { remote.getPopular(pageSize, offset) }
                .mapDataIfSuccess { list ->
                    list.orEmpty().map { it.toBook() }
                }
                ?: listOf()
            val mappedBooks = books.toLocalFull()
            local.savePopularBooksFull(mappedBooks)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike top and latest, popular books are stored with savePopularBooksByPosition, keyed by
     * the offset of the page.
     */
    private suspend fun getPopularBooks(offset: Int, pageSize: Int) {
        try {
            val books = executeRemote { remote.getPopular(pageSize, offset) }
                .mapDataIfSuccess { list -> list.orEmpty().map { it.toBook() } }
                ?: listOf()
            val mappedBooks = books.toLocalFull()
            local.savePopularBooksByPosition(offset, mappedBooks)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private suspend fun getTopBooks(offset: Int, pageSize: Int) {
        try {
            val books = executeRemote { remote.getTop(pageSize, offset) }
                .mapDataIfSuccess { list -> list.orEmpty().map { it.toBook() } }
                ?: listOf()
            val mappedBooks = books.toLocalFull()
            local.saveTopBooksFull(offset, mappedBooks)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private suspend fun getLatestBooks(offset: Int, pageSize: Int) {
        try {
            val books = executeRemote { remote.getLatestBooks(pageSize, offset) }
                .mapDataIfSuccess { list -> list.orEmpty().map { it.toBook() } }
                ?: listOf()
            val mappedBooks = books.toLocalFull()
            local.saveLatestBooksFull(offset, mappedBooks)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Genre lists page five items at a time. The mediator is given genreId so it fetches only that
     * genre into the table that getAllBooksByGenre reads.
     */
    override fun getBooksByGenre(genreId: Long): Flow<PagingData<Book>> {
        val pagingFlow = Pager(
            PagingConfig(pageSize = 5),
            remoteMediator = BookByGenreRemoteMediator(remote, local, genreId),
            pagingSourceFactory = { local.getAllBooksByGenre(genreId) }
        ).flow
        return pagingFlow.map { pagingData -> pagingData.map { it.toBook() } }
    }

    /**
     * There is no mapping step here: the factory's paging source already yields Book items.
     */
    override fun getBooksByAuthor(authorId: Long): Flow<PagingData<Book>> {
        return Pager(
            PagingConfig(pageSize = 10),
            pagingSourceFactory = {
                BooksByAuthorPagingSourceFactory(authorId, this)()
            }
        ).flow
    }

    override fun getBooksByReader(readerId: Long): Flow<PagingData<Book>> {
        val pagingFlow = Pager(
            PagingConfig(pageSize = 10),
            remoteMediator = BookByReaderRemoteMediator(remote, local, readerId),
            pagingSourceFactory = { local.getAllBooksByReader(readerId) }
        ).flow
        return pagingFlow.map { pagingData -> pagingData.map { it.toBook() } }
    }

    override fun getBooksBySeries(seriesId: Int): Flow<PagingData<Book>> {
        return Pager(
            PagingConfig(pageSize = 10),
            pagingSourceFactory = {
                BooksBySeriesSourceFactory(seriesId, this)()
            }
        ).flow
    }

    /**
     * Searches the local table and pages it with PAGE_SIZE through toLiveData. The two lambdas
     * supply the local match count and fetch further remote pages by offset.
     */
    override fun searchByName(str: String): LiveData<PagedList<Book>> {
        return local.searchByName(str)
            .map { it.toBook() }
            .toLiveData(
                networkManager,
                PAGE_SIZE,
                { getCountLikeName(str) },
                { getNewBooksLikeName(str, it, PAGE_SIZE) }
            )
    }

    private suspend fun getCountLikeName(name: String) = local.getCountLikeName(name)

    /**
     * Remote search results are written with savePopularBooksFull, the same store call the
     * deprecated popular loader uses.
     */
    private suspend fun getNewBooksLikeName(name: String, offset: Int, pageSize: Int) {
        try {
            Log.d("myBookLog", "getNewBooksLikeName")
            val books = executeRemote { remote.search(name, pageSize, offset) }
                .mapDataIfSuccess { list -> list.orEmpty().map { it.toBook() } }
                ?: listOf()
            val mappedBooks = books.toLocalFull()
            local.savePopularBooksFull(mappedBooks)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns null when the remote call does not succeed.
     */
    override suspend fun getRandomBook(): Long? = remote.getRandomBook().mapDataIfSuccess {
        it.id
    }

    override suspend fun rateBook(bookId: Long, rate: Double) {
        try {
            // The local rating is saved only if the remote call does not throw. bookId.toInt()
            // keeps only the low 32 bits of the id.
            remote.rateBook(bookId.toInt(), rate)
            local.saveBookRating(bookId.toInt(), rate.toDouble())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun isUserRateBookLD(bookId: Long): LiveData<Boolean> {
        return local.isUserAlreadyRateBookLD(bookId.toInt())
    }

    override fun getBookByIdFlow(id: Long): Flow<Book> = local.getBookByIdFlow(id).map { it.toBook() }

    /**
     * Runs the three syncs in turn: viewed, then favourites, then downloaded. The token check here
     * applies to all three, and the viewed sync also requires isLoggedIn.
     */
    override suspend fun syncAll() {
        if (prefs.authToken == null) return
        syncViewedSuspend()
        syncFavoritesSuspend()
        syncLoadedSuspend()
    }

    override suspend fun getMyBook(bookId: Long): Book {
        Log.e("mybook", "getMyBook: $bookId")
        // Both local lookups are handed to MyBookMapper. myBook!! throws when no MyBook row exists
        // for bookId.
        return invokeSuspend1(
            { local.getReadBookProgress(bookId) },
            { myBookLocal.getMyBookById(bookId) }
        ).combine { progress, myBook -> MyBookMapper(progress, myBook!!) }
    }

    /**
     * onSuccess runs only on a SuccessResult. Error results and exceptions are absorbed without
     * calling it, so the caller gets no signal of failure.
     */
    override suspend fun reportBook(bookId: Long, text: String?, onSuccess: () -> Unit) {
        try {
            val result = remote.reportBook(bookId, text)
            if (result is SuccessResult) {
                onSuccess()
            }
        } catch (exc: Exception) {
            exc.printStackTrace()
        }
    }

    /**
     * Progress is sent only when logged in. A failure is printed and not retried here.
     */
    override suspend fun sendProgress(progress: ReadBookProgress) = doWhenLoggedIn {
        try {
            remote.sendBookProgress(progress.toRequest())
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Despite the name, the percentage is stored locally only; no remote call is made.
     */
    override suspend fun sendProgressPercent(bookId: Long, progress: Float) {
        local.setBookProgressPercent(bookId, progress)
    }

    /**
     * Checks prefs.isLoggedIn(), while most methods in this class test prefs.authToken directly.
     */
    private suspend fun doWhenLoggedIn(action: suspend () -> Unit) {
        if (prefs.isLoggedIn()) action()
    }
}
