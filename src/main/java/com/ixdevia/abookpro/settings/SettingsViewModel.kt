/*
 * Exposes settings state to the UI as flows and starts one profile fetch when it is created. Night
 * mode, portrait orientation and notifications each arrive as Flow<Boolean>. The profile is
 * reduced to a flag that says whether one is present, and subscription data passes through from
 * the subscription manager. The setter, account and deletion use cases are held as internal
 * properties for callers in the same module, and only the profile fetch is invoked here.
 */
package com.ixdevia.abookpro.settings

import com.ixdevia.abookpro.entities.Profile
import androidx.appcompat.widget.GetIsNightModeUseCase
import androidx.compose.ui.input.pointer.f
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.ads.el0
import com.ixdevia.abookpro.billing.BillingManager
import com.ixdevia.abookpro.challenges.auth.common.GoogleAccountManagerImpl
import com.ixdevia.abookpro.common.subscriptions.SubscriptionManagerImpl
import com.ixdevia.abookpro.domain.usecases.profile.DeleteAccountUseCase
import com.ixdevia.abookpro.domain.usecases.profile.FetchProfileUseCase
import com.ixdevia.abookpro.domain.usecases.settings.SetIsNightModeUseCase
import com.ixdevia.abookpro.domain.usecases.settings.SetIsNotificationsUseCase
import com.ixdevia.abookpro.domain.usecases.settings.SetIsPortraitOrientationUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import com.ixdevia.abookpro.core.usecase.ConflatedEventBus

class SettingsViewModel @AssistedInject constructor(
    @Assisted billingManager: BillingManager,
    subscriptionManager: SubscriptionManagerImpl,
    getIsNightMode: GetIsNightModeUseCase,
    getIsNotifications: el0,
    getIsPortraitOrientation: ConflatedEventBus,
    getProfile: f,
    internal val setIsNightModeUseCase: SetIsNightModeUseCase,
    internal val setIsPortraitOrientationUseCase: SetIsPortraitOrientationUseCase,
    internal val setIsNotificationsUseCase: SetIsNotificationsUseCase,
    internal val fetchProfileUseCase: FetchProfileUseCase,
    internal val googleAccountManager: GoogleAccountManagerImpl,
    internal val deleteAccountUseCase: DeleteAccountUseCase
) : ViewModel() {

    /**
     * The billing manager is passed in at each creation, while every other constructor argument
     * comes from the dependency graph.
     */
    @AssistedFactory
    interface Factory {
        fun create(billingManager: BillingManager): SettingsViewModel
    }

    internal val mutex = Mutex()
    /**
     * The repository flow runs on the use case's dispatcher; flowOn moves only the upstream work,
     * so collectors still receive values in their own context.
     */
    val nightMode: Flow<Boolean> = getIsNightMode.repository.isNightMode()
        .flowOn(getIsNightMode.dispatcher)
    val portraitOrientation: Flow<Boolean> = getIsPortraitOrientation.h<Boolean>()
    val notifications: Flow<Boolean> = getIsNotifications.b()
    /**
     * Emits true when a profile is present and false when it is null.
     */
    val profileState = getProfile.e<Profile?>()
        .map { profile -> profile != null }


    val subscriptionStatus = subscriptionManager.status
    /**
     * Null emissions are dropped, so collectors never receive a null.
     */
    val subscriptionsFlow =
        subscriptionManager.subscriptionsFlow.filterNotNull()

    init {
        // Runs once per instance, and because it is launched in viewModelScope the fetch is
        // cancelled if the ViewModel is cleared first.
        fetchProfile()
    }

    private fun fetchProfile() {
        viewModelScope.launch {
            fetchProfileUseCase()
        }
    }

}
