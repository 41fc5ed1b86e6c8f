/*
 * Backs the books home screen: it exposes paged rows of books per category, book series, the
 * user's own books, genres, subscription state and the profile as observable streams, and turns
 * user actions into router navigation, analytics events and use-case calls. Each paged flow is
 * cached in viewModelScope, so the pages already loaded survive re-collection while the view model
 * lives. On creation it refreshes all books, and it refreshes series data only while the
 * app-memory flag marks this as the first launch. checkUserRegisterState drives the auth path: it
 * loads the profile, and if no profile comes back it signs out of Google and clears the stored
 * token. One-shot results, such as local tracks or a book-in-order reply, reach the view through
 * event.
 */
package com.garvedex.abook.presentation.books

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.garvedex.abook.analytics.Analytics
import com.ixdevia.abookpro.entities.BookLocationType
import com.garvedex.abook.core.presentation.firebase.retrieveFcmToken
import com.garvedex.abook.core.presentation.liveData.SingleLiveEvent
import com.garvedex.abook.core.utils.AppSharedSettings
import com.garvedex.abook.core.utils.isNotNullOrEmpty
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.entity.Genre
import com.garvedex.abook.domain.entity.Profile
import com.garvedex.abook.domain.entity.errors.BookSeries
import com.garvedex.abook.domain.entity.mybooks.AbstractMyBook
import com.garvedex.abook.domain.entity.mybooks.MyBook
import com.garvedex.abook.domain.use_case.common.AppMemory
import com.garvedex.abook.domain.use_case.interactor.book.BookUseCase
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.BookSeriesStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.category.BookCategoryStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.category.Category
import com.garvedex.abook.domain.use_case.interactor.book_series.BookSeriesUseCase
import com.garvedex.abook.domain.use_case.interactor.genre.GenreUseCase
import com.garvedex.abook.domain.use_case.interactor.profile.ProfileUsecase
import com.garvedex.abook.domain.use_case.usecase.mybooks.DeleteMyBookUseCase
import com.garvedex.abook.domain.use_case.usecase.mybooks.GetLocalTracksUseCase
import com.garvedex.abook.domain.use_case.usecase.mybooks.GetMyBooksUseCase
import com.garvedex.abook.presentation.BillingManager
import com.garvedex.abook.presentation.subscription.PaymentType
import com.garvedex.core.presentation.fragment.BaseViewModelImpl
import com.garvedex.core.remote.result.ErrorResult
import com.garvedex.core.remote.result.SuccessResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class BooksViewModel(
    override val router: BooksContract.Router,
    private val bookUseCase: BookUseCase,
    private val genreUseCase: GenreUseCase,
    private val billingManager: BillingManager,
    private val googleSignInClient: GoogleSignInClient,
    private val bookSeriesUseCase: BookSeriesUseCase,
    private val deleteMyBookUseCase: DeleteMyBookUseCase,
    private val profileUseCase: ProfileUsecase,
    private val pref: AppSharedSettings,
    private val analytics: Analytics,
    private val getMyBooksUseCase: GetMyBooksUseCase,
    private val getLocalTracksUseCase: GetLocalTracksUseCase,
    private val appMemory: AppMemory
) : BaseViewModelImpl(), BooksContract.ViewModel {

    /**
     * Written only by loadProfile, through postValue, because that runs on ioScope rather than the
     * main thread.
     */
    private val _profile = MutableLiveData<Profile>()

    /**
     * The liveData block runs when the first observer becomes active and finishes after one emit,
     * so later purchases are not reflected here; click handlers re-check billingManager
     * themselves.
     */
    override val subscribed: LiveData<Boolean> = liveData {
        emit(billingManager.isProductPurchased())
    }
    /**
     * Each posted profile is re-emitted unchanged, so this mirrors _profile as a read-only
     * LiveData.
     */
    override val profile: LiveData<Profile> = _profile.switchMap {
        liveData {
            emit(it)
        }
    }

    /**
     * Every category row uses the same use case with a different BookCategoryStrategy; cachedIn
     * keeps loaded pages, so a collector that re-subscribes after rotation gets them without
     * reloading.
     */
    override val latestBooks = bookUseCase
        .getBookFromSource(BookCategoryStrategy(Category.LATEST))
        .cachedIn(viewModelScope)
    override val topBooks = bookUseCase
        .getBookFromSource(BookCategoryStrategy(Category.TOP))
        .cachedIn(viewModelScope)
    override val readingBooks = bookUseCase
        .getBookFromSource(BookCategoryStrategy(Category.READING))
        .cachedIn(viewModelScope)
    override val ratingBooks = bookUseCase
        .getBookFromSource(BookCategoryStrategy(Category.POPULARS))
        .cachedIn(viewModelScope)
    override val showedBooks = bookUseCase
        .getBookFromSource(BookCategoryStrategy(Category.SHOWED))
        .cachedIn(viewModelScope)
    override val downloadedBooks = bookUseCase
        .getBookFromSource(BookCategoryStrategy(Category.DOWNLOADED))
        .cachedIn(viewModelScope)
    override val seriesBooks = bookSeriesUseCase.getSeriesBooks().cachedIn(viewModelScope)

    /**
     * A getter, so each read calls the use case and builds a new LiveData with its own collection;
     * callers should read it once and keep the reference.
     */
    override val myBooks: LiveData<List<AbstractMyBook>> get() {
        val flow = getMyBooksUseCase.invoke()
        return liveData {
            flow.collect { emit(it) }
        }
    }

    /**
     * Starts false and becomes true only in onUpload; it is handed out as MutableLiveData, so the
     * view can reset it.
     */
    private val uploadDataState = MutableLiveData<Boolean>(false)
    override fun getUploadDataState(): MutableLiveData<Boolean> = uploadDataState

    override val genres: LiveData<List<Genre>> = genreUseCase.getGenreList()

    /**
     * True when a token is stored; set by checkUserRegisterState and reset to false after a
     * successful sign-out.
     */
    override val hasSavedToken = MutableLiveData<Boolean>()

    override val event = SingleLiveEvent<BooksContract.Event>()

    init {
        // Series data is refreshed only on the first launch of this view model
        val appLaunched = appMemory["IS_FIRST_BOOK_VIEW_MODEL_LAUNCH"] as? Boolean ?: true
        if (appLaunched) {
            appMemory["IS_FIRST_BOOK_VIEW_MODEL_LAUNCH"] = false
            ioScope.launch {
                bookSeriesUseCase.updateData()
            }
        }
        viewModelScope.launch {
            // Unlike the series refresh, this runs every time the view model is created.
            bookUseCase.updateAll()
        }
    }

    override fun onClickByStar(book: Book) {
        // Flips the flag on the same Book instance the list holds, then persists it, so the item
        // shows the new state without a reload.
        book.favorite = !book.favorite
        bookUseCase.setBookFavoritesState(book)
    }

    override fun onLongClick(book: Book) {
        router.showBookPreviewDialog(book)
    }

    override fun onClick(id: Long) {
        // -1 is a sentinel id: for example, onClick(-1L) opens the subscription screen, while
        // onClick(42L) opens app book 42.
        if (id == -1L) {
            router.navigateToSubscription(PaymentType.SUBSCRIPTION)
        } else {
            router.navigateToBook(id, BookLocationType.APP_BOOK, false)
        }
    }

    override fun onClick(source: Category) {
        // Analytics is reported before the purchase check, so a DOWNLOADED click is counted even
        // when the user is sent to subscription.
        reportAnalytics(source)
        when (source) {
            Category.DOWNLOADED -> {
                if (billingManager.isProductPurchased()) {
                    navigateToBooksList(source)
                } else {
                    router.navigateToSubscription(PaymentType.SUBSCRIPTION)
                }
            }
            Category.BOOK_SERIES -> router.navigateToBookSeries()
            else -> navigateToBooksList(source)
        }
    }


    private fun reportAnalytics(source: Category) {
        // The when has no else and covers every Category, so adding a category forces a choice
        // here; READING and SHOWED map to "", which skips reporting.
        val event = when (source) {
            Category.DOWNLOADED -> "DOWNLOAD_BOOK_CLICKED"
            Category.TOP -> "TOP_100_OPENED"
            Category.LATEST -> "NOVELTIES_OPENED"
            Category.POPULARS -> "POPULARS_OPENED"
            Category.BOOK_SERIES -> "BOOK_SERIES_OPENED"
            Category.READING,
            Category.SHOWED -> ""
        }
        if (event != "") {
            analytics.reportEvent(event)
        }
    }

    private fun navigateToBooksList(source: Category) {
        // The list screen gets the category's title resource and the same strategy type that feeds
        // the home rows.
        router.navigateToBooksList(source.titleRes, BookCategoryStrategy(source))
    }

    override fun onBookSeriesSelectedPhone(series: BookSeries) {
        // The series name serves as the screen title and also goes into the strategy along with
        // the series id.
        router.navigateToBooksList(series.name, BookSeriesStrategy(series.id, series.name))
    }

    override fun onUpload() {
        uploadDataState.value = true
    }

    override fun onSupportBannerClick() {
        router.navigateToDonate()
    }

    override fun onSupportArmyClick() {
        analytics.reportEvent("SUPPORT_ARMY_OPENED")
        router.navigateToSupportArmy()
    }

    override fun onMyBookClick(bookId: Long) {
        analytics.reportEvent("LOCAL_BOOK_LISTENED")
        router.navigateToBook(bookId, BookLocationType.MY_BOOK, false)
    }

    override fun onStartChallengeClick() {
        // The stored token is passed as is, including null when the user is not signed in.
        router.navigateToChallenge(pref.authToken)
    }

    override fun checkUserRegisterState() {
        // Registration is judged only by whether a token is stored; the profile load then confirms
        // it or clears it.
        hasSavedToken.postValue(pref.authToken != null)
        loadProfile()
    }

    override fun onRandomBookBannerClick() {
        analytics.reportEvent("GOOD_LUCK_BOOK_OPENED")
        ioScope.launch {
            // A null id means no random book was found, so nothing opens; navigation switches to
            // Main because the router is called from the UI side.
            val randomBookId = bookUseCase.getRandomBook()
            if (randomBookId != null) {
                withContext(Dispatchers.Main) {
                    router.navigateToBook(randomBookId, BookLocationType.APP_BOOK, false)
                }
            }
        }
    }

    private fun loadProfile() {
        ioScope.launch {
            // A profile also sets the analytics user id from its id; a null profile ends the
            // session through clearAuthData.
            profileUseCase.getProfileMainInfo()?.let {
                analytics.setUserId(it.id.toString())
                _profile.postValue(it)
            } ?: clearAuthData()
        }
    }

    private fun clearAuthData() {
        // Local auth state is cleared only if the Google sign-out succeeds; on failure the token
        // and hasSavedToken are left as they were. USER_ID is set to -1.
        googleSignInClient.signOut().addOnCompleteListener {
            if (it.isSuccessful) {
                appMemory["USER_ID"] = -1
                pref.saveAuthToken(null)
                hasSavedToken.postValue(false)
            }
        }
    }

    override fun navigateToBookReader(myBook: MyBook) {
        router.navigateToBookReader(myBook)
    }

    override fun deleteMyBook(myBook: MyBook) {
        viewModelScope.launch {
            // Runs in viewModelScope, so the deletion is cancelled if the view model is cleared
            // first.
            deleteMyBookUseCase.invoke(myBook)
        }
    }

    override fun navigateToMyBooks() {
        analytics.reportEvent("LOCAL_BOOKS_SCREEN_OPENED")
        router.navigateToMyBook()
    }

    override fun booksInOrderClick() {
        // Uses the same purchase gate as the DOWNLOADED category.
        if (billingManager.isProductPurchased()) {
            router.showBooksInOrderDialog()
        } else {
            router.navigateToSubscription(PaymentType.SUBSCRIPTION)
        }
    }

    override fun getLocalTracks(directory: Uri) {
        viewModelScope.launch {
            val tracks = getLocalTracksUseCase.invoke(directory)
            // A null or empty result yields LocalTracksNotFound; setting .value directly works
            // because viewModelScope dispatches on the main thread.
            if (tracks.isNotNullOrEmpty()) {
                event.value = BooksContract.Event.Content(tracks)
            } else {
                event.value = BooksContract.Event.LocalTracksNotFound
            }
        }
    }

    override fun syncAll() {
        viewModelScope.launch {
            bookUseCase.syncAll()
        }
    }

    override fun sendBookInOrder(message: String) {
        viewModelScope.launch {
            // The FCM token is fetched first and sent with the message; the result maps to a
            // success or error event.
            val token = retrieveFcmToken()
            val res = profileUseCase.sendBookInOrder(message, token)
            when (res) {
                is SuccessResult -> {
                    event.postValue(BooksContract.Event.BookInOrderSuccess)
                }

                is ErrorResult -> {
                    event.postValue(BooksContract.Event.BookInOrderError)
                }
            }
        }
    }
}
