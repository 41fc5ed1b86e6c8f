/*
 * Sends a book order by name on the view model's coroutine scope and reports the outcome as a
 * one-shot event on a shared flow that the screen can collect.
 */
package com.ixdevia.abookpro.overview.bookinorder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdevia.abookpro.domain.usecases.books.SendOrderBookUseCase
import com.garvedex.abook.transfer.extension.onFailureAsync
import com.garvedex.abook.transfer.extension.onSuccessAsync
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class BookInOrderViewModel(private val sendOrderBookUseCase: SendOrderBookUseCase) : ViewModel(){

    /**
     * With the default zero replay and no buffer, an event emitted while nothing collects is
     * dropped.
     */
    val orderEvents = MutableSharedFlow<BookInOrderEvent>()

    fun sendBookOrder(bookName: String){
        viewModelScope.launch {
            sendOrderBookUseCase.sendOrderBook(bookName)
               .onSuccessAsync { orderEvents.emit(BookInOrderEvent.OrderSent) }
               .onFailureAsync { _, _ -> orderEvents.emit(BookInOrderEvent.OrderFailed)  }
        }
    }

    sealed interface BookInOrderEvent {
        object OrderSent : BookInOrderEvent
        object OrderFailed : BookInOrderEvent
    }

}
