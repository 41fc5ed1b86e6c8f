package com.ixdevia.abookpro.domain.usecases.books

import app.util2.SwitchingAdapter
import androidx.paging.PagingData
import com.android.billingclient.api.d0_2
import com.google.android.gms.internal.consent_sdk.g
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.BookCategory
import com.ixdevia.abookpro.repository.mybooks.MyBooksRepository
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import onboarding.GetOnboardingPagesUseCase
import pagedbooks.GetPagedBooksUseCase
import topbooks.GetTopBooksUseCase

class BooksByCategoryUseCase(
    private val getTopBooks: GetTopBooksUseCase,
    private val getPopularBooks: g,
    private val getNewBooks: GetPagedBooksUseCase,
    private val getReadingBooks: GetOnboardingPagesUseCase,
    private val getLoadedBooks: d0_2,
    private val getViewedBooks: GetPagedBooksUseCase,
    private val getFavoriteBooks: SwitchingAdapter,
    private val getListeningBooks: GetOnboardingPagesUseCase,
    private val dispatcher: DispatcherProvider
) {

    /**
     * The when has no else, so any new category must be given a branch here. The outer flowOn
     * covers every branch, but FAVORITE's own inner flowOn decides where its repository flow runs.
     */
    operator fun invoke(category: BookCategory): Flow<PagingData<Book>> =
        when (category) {
            BookCategory.READING ->
                getReadingBooks.pagingFlow()
            BookCategory.DOWNLOADED ->
                getLoadedBooks.b()
            BookCategory.SHOWED ->
                getViewedBooks.pagingFlow()
            BookCategory.TOP ->
                getTopBooks.pagingFlow()
            BookCategory.LATEST ->
                getNewBooks.pagingFlow()
            BookCategory.POPULAR ->
                getPopularBooks.b()
            BookCategory.FAVORITE ->
                (getFavoriteBooks.repository as MyBooksRepository).observeFavoriteBooks()
                    .flowOn(getFavoriteBooks.dispatcher as CoroutineDispatcher)
            BookCategory.LISTENING ->
                getListeningBooks.pagingFlow()
            // These categories have no paged source and emit nothing
            BookCategory.RATING,
            BookCategory.DOWNLOADING ->
                flowOf<PagingData<Book>>()
        }.flowOn(dispatcher)
}
