/*
 * Declares the contract between the settings screen, its view model and its router. The view model
 * exposes LiveData state and one-off events for the fragment to observe and accepts user actions.
 * Navigation, sharing, toasts and dialogs go through Router, and logout outcomes arrive as Event
 * values.
 */
package com.garvedex.abook.presentation.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garvedex.abook.presentation.subscription.PaymentType
import com.garvedex.core.presentation.fragment.BaseViewModel

interface SettingsContract {

    interface ViewModel : BaseViewModel {
        val event: LiveData<Event>
        val showState: LiveData<Boolean>
        val showDisableSubscribes: LiveData<Boolean>
        val token: MutableLiveData<Boolean>
        val isSignOutSuccess: LiveData<Boolean>
        fun navigateToSubscribes()
        fun navigateToSubscription()
        fun onLogoutButtonClick()
        fun onSharedStateChanged(checked: Boolean)
        fun shareApp()
        fun setAppRating()
        fun navigateToMoreApp(url: String)
        fun navigateToDevSite(url: String)
        fun reportEvent(event: String)
        fun deleteAccount()
    }

    interface Router {
        fun openAppPageInPlayStore()
        fun shareApp()
        fun showToast(text: String)
        fun showLogoutDialog(block: () -> Unit)
        fun navigateToSubscription(paymentType: PaymentType)
        fun navigateToSubscribes()
        fun navigateToDevSite(url: String)
    }

    /**
     * Sealed, so a when over Event that covers both objects needs no else branch.
     */
    sealed interface Event {

        object LogoutSuccess : Event

        object LogoutError : Event
    }
}
