/*
 * Backs the loaded-books collection screen with two flows. premiumFlow emits true whenever the
 * billing purchases contain PREMIUM, and loadedBooks pages the repository's loaded books on the
 * use case's dispatcher.
 */
package com.ixdevia.abookpro.overview.collection.loaded

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import pagedbooks.GetPagedBooksUseCase as p0_2
import com.ixdevia.abookpro.billing.BillingManager
import com.ixdevia.abookpro.billing.sku.SubscriptionType
import com.ixdevia.abookpro.repository.mybooks.MyBooksRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class LoadedCollectionViewModel(
    private val billingManager: BillingManager,
    getLoadedBooksUseCase: p0_2
) : ViewModel() {

    interface ViewModelFactory {
        fun create(billingManager: BillingManager): LoadedCollectionViewModel
    }

    val premiumFlow = billingManager.purchases.map { purchases ->
        purchases.contains(SubscriptionType.PREMIUM)
    }

    /**
     * Casts pull the repository and dispatcher out of getLoadedBooksUseCase, so construction
     * throws ClassCastException if they are other types. cachedIn keeps loaded pages in
     * viewModelScope across re-collection.
     */
    val loadedBooks = (getLoadedBooksUseCase.repository as MyBooksRepository).getLoadedBooks()
        .flowOn(getLoadedBooksUseCase.dispatcher as CoroutineDispatcher)
        .cachedIn(viewModelScope)
}
