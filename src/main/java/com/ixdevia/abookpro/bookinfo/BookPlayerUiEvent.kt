package com.ixdevia.abookpro.bookinfo

import com.ixdevia.abookpro.entities.Book

/**
 * Screen events that BookInfoNewFragment handles on its own; they travel on
 * BookPlayerViewModel.events beside the view model's other view events.
 */
sealed interface BookPlayerUiEvent : BookPlayerViewModel.ViewEvent {
    data class ShowSnake(val messageResId: Int) : BookPlayerUiEvent
    object ShowUpdateRequired : BookPlayerUiEvent
    data class NavigateToPlayer(val book: Book) : BookPlayerUiEvent
}
