/*
 * Builds the books screen view model. It receives every dependency through its constructor and
 * passes each one, unchanged and in the same order, to a new BooksViewModel whenever
 * createViewModel is called.
 */
package com.garvedex.abook.presentation.books

import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.garvedex.abook.analytics.Analytics
import com.garvedex.abook.core.utils.AppSharedSettings
import com.garvedex.abook.domain.use_case.common.AppMemory
import com.garvedex.abook.domain.use_case.interactor.book.BookUseCase
import com.garvedex.abook.domain.use_case.interactor.book_series.BookSeriesUseCase
import com.garvedex.abook.domain.use_case.interactor.genre.GenreUseCase
import com.garvedex.abook.domain.use_case.interactor.profile.ProfileUsecase
import com.garvedex.abook.domain.use_case.usecase.mybooks.DeleteMyBookUseCase
import com.garvedex.abook.domain.use_case.usecase.mybooks.GetLocalTracksUseCase
import com.garvedex.abook.domain.use_case.usecase.mybooks.GetMyBooksUseCase
import com.garvedex.abook.presentation.BillingManager
import com.garvedex.core.presentation.fragment.BaseFactory

/**
 * Holds thirteen dependencies only to forward them, so adding one to BooksViewModel means adding
 * it here and in the call below.
 */
class BooksViewModelFactory(
    private val router: BooksContract.Router,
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
) : BaseFactory<BooksViewModel>() {

    /**
     * The arguments are positional, so their order must match the BooksViewModel constructor. Each
     * call makes a new view model that shares the same dependency instances with any earlier one.
     */
    override fun createViewModel(): BooksViewModel {
        return BooksViewModel(
            router,
            bookUseCase,
            genreUseCase,
            billingManager,
            googleSignInClient,
            bookSeriesUseCase,
            deleteMyBookUseCase,
            profileUseCase,
            pref,
            analytics,
            getMyBooksUseCase,
            getLocalTracksUseCase,
            appMemory
        )
    }
}
