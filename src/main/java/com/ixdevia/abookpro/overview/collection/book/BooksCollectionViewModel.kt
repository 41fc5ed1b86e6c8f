package com.ixdevia.abookpro.overview.collection.book

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.books.usecases.BookListUseCases
import com.ixdevia.abookpro.common.strategies.BooksSourceStrategy
import com.ixdevia.abookpro.common.subscriptions.SubscriptionManagerImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class BooksCollectionViewModel(
    strategy: BooksSourceStrategy,
    booksInteractor: BookListUseCases,
    subscriptionManager: SubscriptionManagerImpl
) : ViewModel() {

    /**
     * The strategy is passed at creation time rather than injected.
     */
    interface Factory {
        fun create(strategy: BooksSourceStrategy): BooksCollectionViewModel
    }

    /**
     * Caching in viewModelScope lets the pages survive configuration changes and be shared by
     * every collector, instead of reloading.
     */
    val books = strategy
        .getBooks(booksInteractor)
        .cachedIn(this.viewModelScope)

    /**
     * Starts as false, so no ad shows until the fragment reports its content shown.
     */
    val isContentShown = MutableStateFlow(false)

    // An ad is shown only to users without a subscription
    val isShowAd = subscriptionManager.hasSubscriptions.combine(isContentShown) { hasSub, needsAd ->
        return@combine !hasSub && needsAd
    }
}
