/*
 * Exposes a paged list of loaded books, premium purchase state and per-book download state to the
 * collection screen, and removes a book's download records. The billing manager comes from the
 * assisted factory, while every other dependency comes from the injection graph. Reads go straight
 * to repositories and dispatchers held by the injected use cases, and flowOn moves each flow onto
 * its dispatcher.
 */
package com.ixdevia.abookpro.overview.collection.loaded

import androidx.compose.ui.input.pointer.f as GetDownloadingStateByIdUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn

import pagedbooks.GetPagedBooksUseCase as GetOnlineBooksUseCase
import com.bumptech.glide.load.resource.bitmap.b_2 as GetLoadingBooksStateUseCase
import com.google.android.gms.internal.ads.b70 as GetLocalBooksIdsUseCase
import com.ixdevia.abookpro.billing.BillingManager
import com.ixdevia.abookpro.common.subscriptions.SubscriptionManagerImpl
import com.ixdevia.abookpro.domain.usecases.downloadbooks.DeleteDownloadStateUseCase
import com.ixdevia.abookpro.repository.mybooks.MyBooksRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn
import com.ixdevia.abookpro.domain.usecases.mybooks.DeleteBooksFromCategoryUseCase
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.BookCategory
import com.ixdevia.abookpro.entities.mybooks.DownloadState

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import downloads.DownloadBooksRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class LoadedBooksCollectionViewModel @AssistedInject constructor(
    @Assisted val billingManager: BillingManager,
    subscriptionManager: SubscriptionManagerImpl,
    getLoadedBooksUseCase: GetOnlineBooksUseCase,
    getDownloadingStatesUseCase: GetLoadingBooksStateUseCase,
    private val getDownloadingStateByIdUseCase: GetDownloadingStateByIdUseCase,
   private val deleteDownloadState: DeleteDownloadStateUseCase,
   private val deleteBooksFromCategoryUseCase: DeleteBooksFromCategoryUseCase,
    getLoadedBooksLocalUseCase: GetLocalBooksIdsUseCase
) : ViewModel() {


    /**
     * Callers pass only the billing manager; Dagger fills in the other constructor parameters.
     */
    @AssistedFactory
    interface Factory {
        fun create(billingManager: BillingManager): LoadedBooksCollectionViewModel
    }

    /**
     * Passed through unchanged from the subscription manager.
     */
    val subscriptions = subscriptionManager.premiumPurchases

    /**
     * The paging flow is cached in viewModelScope, so a screen that collects again, for example
     * after rotation, reuses the loaded pages until the view model is cleared.
     */
    val loadedBooks = (getLoadedBooksUseCase.repository as MyBooksRepository).getLoadedBooks()
        .flowOn(getLoadedBooksUseCase.dispatcher as CoroutineDispatcher)
        .cachedIn(viewModelScope)

    /** The download state of one book, for its row. */
    fun fetchDownloadStateFlow(bookId: Long): Flow<DownloadState> =
        (getDownloadingStateByIdUseCase.b as DownloadBooksRepository).observeDownloadState(bookId)
            .flowOn(getDownloadingStateByIdUseCase.c)

    /** The book leaves the downloading and downloaded categories, then its download state is cleared. */
    fun deleteDownloadingState(book: Book) {
        // The three steps run in sequence in one coroutine; if one throws, the later ones are
        // skipped, and clearing the view model cancels whatever is left.
        viewModelScope.launch {
            deleteBooksFromCategoryUseCase.execute(BookCategory.DOWNLOADING, listOf(book.id))
            deleteBooksFromCategoryUseCase.execute(BookCategory.DOWNLOADED, listOf(book.id))
            deleteDownloadState.deleteDownloadState(book.id)
        }
    }
}
