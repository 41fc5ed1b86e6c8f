/*
 * Emits one view event on avatar click: the buy-book dialog when logged in, otherwise the
 * subscriptions screen.
 */
package com.ixdevia.abookpro.main

internal suspend fun MainViewModel.avatarClick() {
    if (getIsLoggedInUseCase()) {
        events.emit(MainViewModel.MainViewEvent.ShowBuyBookDialog)
    } else {
        events.emit(MainViewModel.MainViewEvent.ShowSubscriptionsScreen)
    }
}
