/*
 * Builds MainViewModel for BaseFactory by passing its four injected dependencies straight through,
 * in constructor order, so each createViewModel call returns a new instance.
 */
package com.garvedex.abook.presentation.main

import com.garvedex.abook.analytics.Analytics
import com.garvedex.abook.core.utils.AppSharedSettings
import com.garvedex.abook.domain.use_case.interactor.profile.ProfileUsecase
import com.garvedex.abook.presentation.BillingManager
import com.garvedex.core.presentation.fragment.BaseFactory

class MainViewModelFactory(
    private val pref: AppSharedSettings,
    private val profileUsecase: ProfileUsecase,
    private val analytics: Analytics,
    private val billingManager: BillingManager
) : BaseFactory<MainViewModel>
    () {
    override fun createViewModel(): MainViewModel {
        return MainViewModel(pref, profileUsecase, analytics, billingManager)
    }
}
