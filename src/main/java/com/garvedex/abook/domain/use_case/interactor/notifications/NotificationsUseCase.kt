/*
 * Declares the notification preference as observable state, a setter for it, and two scheduling
 * triggers.
 */
package com.garvedex.abook.domain.use_case.interactor.notifications

import androidx.lifecycle.LiveData

interface NotificationsUseCase {

    fun getShowState(): LiveData<Boolean>

    fun updateShowState(show: Boolean)

    fun sendInitNotification()

    fun sendBookNotification(bookId: Long, bookTitle: String)
}
