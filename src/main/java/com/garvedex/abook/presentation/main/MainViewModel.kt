/*
 * Holds main-screen state: when it is constructed, it posts the ad-dialog event if the stored flag
 * asks for it and ads are not disabled. On each resume it loads the profile summary on the I/O
 * scope and publishes it through mainProfileInfo. Analytics events and the auth token pass
 * straight through to the injected services.
 */
package com.garvedex.abook.presentation.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import com.garvedex.abook.analytics.Analytics
import com.garvedex.abook.core.presentation.liveData.SingleLiveEvent
import com.garvedex.abook.core.utils.AppSharedSettings
import com.garvedex.abook.domain.entity.Profile
import com.garvedex.abook.domain.use_case.interactor.profile.ProfileUsecase
import com.garvedex.abook.presentation.BillingManager
import com.garvedex.core.presentation.fragment.BaseViewModelImpl

import kotlinx.coroutines.launch

class MainViewModel(
    private val pref: AppSharedSettings,
    private val profileUsecase: ProfileUsecase,
    private val analytics: Analytics,
    private val billingManager: BillingManager
) : BaseViewModelImpl(), MainContract.ViewModel {

    override val event = SingleLiveEvent<MainContract.Event>()
    override val mainProfileInfo = MutableLiveData<Profile?>()

    init {
        checkHasNeedShowDialog()
    }

    override fun reportEvent(event: String) {
        analytics.reportEvent(event)
    }

    override val authToken: String?
        get() = pref.authToken

    private fun checkHasNeedShowDialog() {
        // Both checks must pass; for example, a set flag with ads disabled posts nothing.
        if (pref.hasShowAdDialog() && !billingManager.isAdsDisabled()) {
            event.postValue(MainContract.Event.ShopAdDialog)
        }
    }

    /**
     * This annotation fires only while the view model is registered as an observer of a lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun updateMainProfileInfo() {
        ioScope.launch {
            val profile = profileUsecase.getProfileMainInfo()
            // postValue is used because the coroutine may run off the main thread, and a null
            // profile is posted unchanged.
            mainProfileInfo.postValue(profile)
        }
    }
}
