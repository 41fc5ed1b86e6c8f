/*
 * Subscription view model with no behaviour beyond what BaseViewModelImpl supplies.
 */
package com.garvedex.abook.presentation.subscription

import com.garvedex.core.presentation.fragment.BaseViewModelImpl

class SubscriptionViewModel : BaseViewModelImpl(), SubscriptionContract.ViewModel {
}
