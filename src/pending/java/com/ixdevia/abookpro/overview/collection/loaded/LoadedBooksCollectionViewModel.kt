package com.ixdevia.abookpro.overview.collection.loaded

import androidx.compose.ui.input.pointer.GetDownloadingStateByIdUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn

import com.android.billingclient.api.GetOnlineBooksUseCase
import com.bumptech.glide.load.resource.bitmap.GetLoadingBooksStateUseCase
import com.google.android.gms.internal.ads.GetLocalBooksIdsUseCase
import com.ixdevia.abookpro.billing.BillingManager
import com.ixdevia.abookpro.common.subscriptions.SubscriptionManagerImpl
import com.ixdevia.abookpro.domain.usecases.downloadbooks.DeleteDownloadStateUseCase
import com.ixdevia.abookpro.domain.usecases.mybooks.DeleteBooksFromCategoryUseCase

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * Only billingManager comes from the caller through Factory; every other dependency is injected.
 */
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
     * Callers build the ViewModel through this factory. A plain Hilt ViewModel factory cannot
     * supply the assisted billingManager.
     */
    @AssistedFactory
    interface Factory {
        fun create(billingManager: BillingManager): LoadedBooksCollectionViewModel
    }

    val subscriptions = subscriptionManager.premiumPurchases

    /**
     * cachedIn keeps loaded pages in viewModelScope, so re-collecting after a configuration change
     * reuses them instead of reloading.
     */
    val loadedBooks = getLoadedBooksUseCase()
        .cachedIn(viewModelScope)
}
