/*
 * Chooses the first challenge screen from the billing manager's subscription result and shows a
 * progress bar while that result loads. A true result or an error leads to registration or the
 * profile, chosen by whether setToken has stored a token. A false or null result leads to the
 * payment screen. The observer is attached on ON_CREATE and removed on ON_DESTROY, and the billing
 * manager is then released.
 */
package com.garvedex.abook.featurechallenge.presentation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garvedex.abook.core.utils.AppSharedSettings
import com.garvedex.abook.featurechallenge.ChallengeBillingManager
import com.garvedex.abook.featurechallenge.SubscribeResponse
import com.garvedex.abook.featurechallenge.presentation.common.progressBar.ProgressBarState
import com.garvedex.core.presentation.fragment.BaseViewModelImpl
import timber.log.Timber

class ChallengeActivityViewModel(
    private val router: ChallengeContract.Router,
    private val billingManager: ChallengeBillingManager,
    private val pref: AppSharedSettings
) :
    BaseViewModelImpl(),
    ChallengeContract.ViewModel {

    /**
     * Stays null until setToken is called; if a result arrives before that, the registration path
     * is taken.
     */
    private var appToken: String? = null
    override fun setToken(token: String) {
        this.appToken = token
    }

    override val progressBarState: ProgressBarState = ProgressBarState()

    /**
     * Every result type maps to a handler; any other SubscribeResponse subtype is ignored.
     */
    private val subscriptionObserver: Observer<SubscribeResponse<Boolean>> = Observer {
        if (it is SubscribeResponse.Success) {
            processSuccessSubscribeResponse(it)
        } else if (it is SubscribeResponse.Error) {
            processErrorSubscribeResponse(it)
        } else if (it is SubscribeResponse.Loading) {
            processLoadingSubscribeResponse()
        }
    }

    /**
     * observeForever keeps the observer until onDestroy removes it. The progress bar starts hidden
     * until a Loading result shows it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun observeSubscriptions() {
        setProgressBarVisibility(false)
        billingManager.onSubscriptionResult.observeForever(subscriptionObserver)
    }

    /**
     * data is compared with true, so a null data value is treated like false and opens the payment
     * screen.
     */
    private fun processSuccessSubscribeResponse(it: SubscribeResponse.Success<Boolean>) {
        if (it.data == true) {
            setProgressBarVisibility(false)
            if (appToken == null) {
                showRegistrationForm()
            } else {
                showProfile()
            }
        } else {
            setProgressBarVisibility(false)
            showPaymentFragment()
        }
    }

    /**
     * The error is logged and the same registration-or-profile routing as a true result is used,
     * so an error never opens payment.
     */
    private fun processErrorSubscribeResponse(it: SubscribeResponse.Error<Boolean>) {
        setProgressBarVisibility(false)
        Timber.e("error ID:${it.errorId} - ${it.message}")
        if (appToken == null) {
            showRegistrationForm()
        } else {
            showProfile()
        }
    }


    private fun processLoadingSubscribeResponse() {
        setProgressBarVisibility(true)
    }

    private fun showPaymentFragment() {
        router.showPaymentFragment()
    }

    /**
     * The route is chosen from appToken, but the router receives the token stored in pref, so the
     * two sources can differ.
     */
    private fun showRegistrationForm() {
        router.showRegistrationFragment(pref.getAuthToken())
    }

    private fun showProfile() {
        router.showProfileFragment()
    }

    private fun setProgressBarVisibility(isVisible: Boolean) {
        progressBarState.visibility.postValue(isVisible)
    }

    /**
     * The observer is removed before the billing manager is released, so no result from that
     * manager reaches the handlers after release.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        billingManager.onSubscriptionResult.removeObserver(subscriptionObserver)
        billingManager.releaseBillingManager()
    }

    /**
     * create ignores modelClass and always builds a ChallengeActivityViewModel, so the unchecked
     * cast holds only when that class is requested.
     */
    class Factory(
        private val router: ChallengeContract.Router,
        private val billingManager: ChallengeBillingManager,
        private val pref: AppSharedSettings
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ChallengeActivityViewModel(router, billingManager, pref) as T
        }
    }
}
