/*
 * Backs the books overview screen: favorite toggles go to a use case, a random-book lookup becomes
 * a one-off event, and the remote banner fetch is reflected in a state flow. Each method launches
 * in viewModelScope, so pending work is cancelled when the ViewModel is cleared.
 */
package com.ixdevia.abookpro.overview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdevia.abookpro.domain.usecases.books.GetRandomBookUseCase
import com.ixdevia.abookpro.domain.usecases.mybooks.SetFavoriteStateUseCase
import com.ixdevia.abookpro.domain.usecases.remotebanner.GetRemoteBannerUseCase
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.RemoteBanner
import com.garvedex.abook.transfer.extension.onFailureAsync
import com.garvedex.abook.transfer.extension.onSuccessAsync
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class BooksOverviewViewModel(
    private val setFavoriteState: SetFavoriteStateUseCase,
    private val getRandomBookUseCase: GetRandomBookUseCase,
    private val getRemoteBannerUseCase: GetRemoteBannerUseCase
) : ViewModel() {

    sealed interface OverviewEvent {
        data class ToBookInfo(val book: Book) : OverviewEvent
        object Completed : OverviewEvent
    }

    /**
     * Has no replay or buffer, so an event emitted while nothing collects is lost.
     */
    val randomBookFlow = MutableSharedFlow<OverviewEvent>()
    /**
     * Starts as Loading so collectors see a placeholder before the first fetch finishes.
     */
    val bannerState = MutableStateFlow<BannerState>(BannerState.Loading)
    fun setFavoriteState(book: Book) {
        viewModelScope.launch {
            setFavoriteState.setFavorite(book)
        }
    }

    fun onRandomBook() {
        viewModelScope.launch {
            // A failure emits Completed instead of ToBookInfo, so the collector still learns the
            // request ended.
            getRandomBookUseCase()
                .onSuccessAsync { book -> randomBookFlow.emit(OverviewEvent.ToBookInfo(book)) }
                .onFailureAsync { _, _ -> randomBookFlow.emit(OverviewEvent.Completed) }
        }
    }

    fun loadRemoteBanner() {
        viewModelScope.launch {
            // Reset first so a repeated call shows Loading again; if the value is already Loading,
            // StateFlow does not re-emit it.
            bannerState.value = BannerState.Loading
            getRemoteBannerUseCase.getRemoteBanner()
                .onSuccessAsync { bannerState.value = BannerState.Content(it) }
                .onFailureAsync { _, _ -> bannerState.value = BannerState.Error }
        }
    }

    sealed interface BannerState {
        object Loading : BannerState
        data class Content(val remoteBanner: RemoteBanner) : BannerState
        object Error : BannerState
    }
}
