/*
 * Declares empty ViewModel and Router contracts; the ViewModel extends BaseViewModel.
 */
package com.garvedex.abook.presentation.subscription

import com.garvedex.core.presentation.fragment.BaseViewModel

interface SubscriptionContract {

    interface ViewModel : BaseViewModel {

    }

    interface Router {

    }
}
