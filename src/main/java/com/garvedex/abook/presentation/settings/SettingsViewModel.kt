/*
 * Backs the settings screen: it forwards navigation to the router, reports analytics events by
 * name through reportEvent and exposes LiveData for the notification switch, ads-disabled state,
 * sign-out outcome and one-shot events. Both logout and account deletion end in clearUserInfo,
 * which signs out of Google and, only on success, wipes the stored user id and auth token. Logout
 * waits on the router's dialog first, while deletion first needs a server call to succeed.
 */
package com.garvedex.abook.presentation.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.garvedex.abook.analytics.Analytics
import com.garvedex.abook.core.presentation.liveData.SingleLiveEvent
import com.garvedex.abook.core.utils.AppSharedSettings
import com.garvedex.abook.domain.gateway.common.AppMemory
import com.garvedex.abook.domain.use_case.interactor.notifications.NotificationsUseCase
import com.garvedex.abook.featurechallenge.domain.use_case.RegistrationUsecase
import com.garvedex.abook.presentation.BillingManager
import com.garvedex.abook.presentation.subscription.PaymentType
import com.garvedex.core.presentation.fragment.BaseViewModelImpl
import com.garvedex.core.remote.result.SuccessResult
import kotlinx.coroutines.launch

class SettingsViewModel(
    private val router: SettingsContract.Router,
    private val notificationsUseCase: NotificationsUseCase,
    private val appMemory: AppMemory,
    private val pref: AppSharedSettings,
    private val analytics: Analytics,
    private val googleSignInClient: GoogleSignInClient,
    private val billingManager: BillingManager,
    private val registrationUseCase: RegistrationUsecase
) : BaseViewModelImpl(), SettingsContract.ViewModel {

    /**
     * Holds true when no auth token is stored, null or empty alike, and a successful sign-out sets
     * it back to true.
     */
    override val token = MutableLiveData(pref.authToken.isNullOrEmpty())

    override val showState = notificationsUseCase.getShowState()

    override val showDisableSubscribes = billingManager.adsDisabledState

    private val mIsSignOutSuccess = MutableLiveData<Boolean>()
    override val isSignOutSuccess: LiveData<Boolean>
        get() = mIsSignOutSuccess

    override val event = SingleLiveEvent<SettingsContract.Event>()

    /**
     * The new state is stored before the analytics event is sent, so a failing report never skips
     * the update.
     */
    override fun onSharedStateChanged(checked: Boolean) {
        notificationsUseCase.updateShowState(checked)
        reportEvent("PUSH_NOTIFICATIONS_SWITCHED")
    }

    override fun setAppRating() {
        reportEvent("FEEDBACK_FOR_APP_CLICKED")
        router.openAppPageInPlayStore()
    }

    override fun shareApp() {
        reportEvent("SHARE_APP_CLICKED")
        router.shareApp()
    }

    override fun navigateToDevSite(url: String) {
        router.navigateToDevSite(url)
    }

    override fun onLogoutButtonClick() {
        // Clearing is handed to the dialog as a callback, so it runs only if the router invokes
        // it.
        router.showLogoutDialog {
            clearUserInfo()
        }
    }

    private fun clearUserInfo() {
        googleSignInClient.signOut()
            .addOnCompleteListener { task ->
                mIsSignOutSuccess.postValue(task.isSuccessful)
                if (task.isSuccessful) {
                    appMemory["USER_ID"] = -1
                    pref.saveAuthToken(null)
                    event.postValue(SettingsContract.Event.LogoutSuccess)
                    // setValue, unlike the postValue calls above, updates at once and must run on
                    // the main thread, where an executor-less completion listener is delivered.
                    token.value = true
                } else {
                    // On failure the stored user id and token are left as they were.
                    event.postValue(SettingsContract.Event.LogoutError)
                }
            }
    }

    /**
     * Uses the same router call as navigateToDevSite, so only the passed url differs.
     */
    override fun navigateToMoreApp(url: String) {
        router.navigateToDevSite(url)
    }

    override fun navigateToSubscribes() {
        router.navigateToSubscribes()
    }

    override fun navigateToSubscription() {
        router.navigateToSubscription(PaymentType.REMOVE_ADS)
    }

    override fun reportEvent(event: String) {
        analytics.reportEvent(event)
    }

    override fun deleteAccount() {
        // Only a stored Long id counts as a signed-in user
        val userId = appMemory["USER_ID"] as? Long
        userId?.let {
            // The coroutine belongs to viewModelScope, so it is cancelled if the ViewModel is
            // cleared mid-request.
            viewModelScope.launch {
                val result = registrationUseCase.deleteAccount(it)
                // Any result other than SuccessResult leaves the user signed in with local data
                // kept.
                if (result is SuccessResult) {
                    clearUserInfo()
                }
            }
        }
    }
}
