/*
 * The view model behind the main screen turns playback, subscription, profile and achievement
 * state into flows the screen collects, and sends one-off dialog requests through a shared event
 * flow. When it is created, it starts background jobs for the app-open hook, the profile and
 * achievement fetches, the free-time limit watch and the limit-reward check. It then runs a chain
 * of startup checks that stops at the first one returning true. onUserAgreementAccepted and
 * onStartOnboardingDismissed re-run the later steps of that chain. Flows that depend on the player
 * follow whichever controller was last set through playerController, so they stay silent until the
 * activity sets one.
 */
package com.ixdevia.abookpro.main

import androidx.compose.ui.input.pointer.f
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdevia.abookpro.core.usecase.ConflatedEventBus
import androidx.work.impl.c_2
import com.google.android.gms.internal.ads.b70
import com.google.android.gms.internal.ads.OnboardingInteractor
import com.google.android.gms.internal.ads.kh1
import com.google.android.gms.internal.ads.sc0
import com.ixdevia.abookpro.billing.sku.SubscriptionType
import com.ixdevia.abookpro.common.achievements.AchievementManagerImpl
import com.ixdevia.abookpro.common.achievements.AchievementMarker
import com.ixdevia.abookpro.common.subscriptions.SubscriptionManager
import com.ixdevia.abookpro.common.subscriptions.SubscriptionManagerImpl
import com.ixdevia.abookpro.domain.usecases.achievements.FetchAchievementsUseCase
import com.ixdevia.abookpro.domain.usecases.books.DeleteBookUseCase
import com.ixdevia.abookpro.domain.usecases.limits.IncViewedAdCountUseCase
import com.ixdevia.abookpro.domain.usecases.profile.FetchProfileUseCase
import com.ixdevia.abookpro.domain.usecases.profile.GetIsLoggedInUseCase
import com.ixdevia.abookpro.domain.usecases.subscriptions.IsTrialAvailableUseCase
import com.ixdevia.abookpro.domain.usecases.subscriptions.OnAppOpenedUseCase
import com.ixdevia.abookpro.domain.usecases.subscriptions.SaveIsTrialUseCase
import com.ixdevia.abookpro.domain.usecases.subscriptions.SaveLastSubscriptionDialogUseCase
import com.ixdevia.abookpro.domain.usecases.subscriptions.StartTrialSubscriptionUseCase
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.Profile
import com.ixdevia.abookpro.entities.TrialSubscribe
import com.ixdevia.abookpro.player.common.PlaybackStateHolder
import com.ixdevia.abookpro.player.controller.PlaybackController
import com.ixdevia.abookpro.repository.onboarding.OnboardingRepository
import com.ixdevia.abookpro.repository.subscriptions.SubscriptionsRepository
import com.ixdevia.abookpro.subscriptions.dialogs.trial.TrialScreenType
import com.garvedex.abook.core.utils.TimeUtils
import com.garvedex.abook.transfer.extension.fromException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.core.EventRouter
import logging.Logger
import onboarding.GetShouldShowReleaseOnboarding
import result.Result2 as Result
import re.BookPresenceState

class MainViewModel(
    getIsPortrait: ConflatedEventBus,
    getProfile: f,
    getShouldShowSubscriptionsDialog: b70,
    getRemainingTimeUseCase: ConflatedEventBus,
    getAchievementLevelUpdatedUseCase: sc0,
    private val getHasRewardsUseCase: kh1,
    achievementManager: AchievementManagerImpl,
    internal val saveLastSubscriptionDialog: SaveLastSubscriptionDialogUseCase,
    private val getLastOpenedDialogUseCase: sc0,
    private val fetchProfileUseCase: FetchProfileUseCase,
    internal val getIsLoggedInUseCase: GetIsLoggedInUseCase,
    private val onAppOpenedUseCase: OnAppOpenedUseCase,
    private val isFirstEntryUseCase: kh1,
    private val onboardingInteractor: OnboardingInteractor,
    internal val incViewedAdCountUseCase: IncViewedAdCountUseCase,
    getHasFreeTime: EventRouter,
    subscriptionManager: SubscriptionManagerImpl,
    private val shouldShowReleaseOnboarding: GetShouldShowReleaseOnboarding,
    private val deleteBookUseCase: DeleteBookUseCase,
    private val saveIsTrialUseCase: SaveIsTrialUseCase,
    private val isTrialWasOpenUseCase: c_2,
    private val isTrialAvailableUseCase: IsTrialAvailableUseCase,
    private val startTrialSubscriptionUseCase: StartTrialSubscriptionUseCase,
    internal val fetchAchievementsUseCase: FetchAchievementsUseCase,
) : ViewModel() {

    /**
     * The constructor arguments are stored under their interface types, so the rest of the class
     * reaches them only through AchievementMarker and SubscriptionManager members.
     */
    private val achievementManager: AchievementMarker = achievementManager
    private val subscriptionManager: SubscriptionManager = subscriptionManager

    internal sealed interface MainViewEvent {
        object ShowBuyBookDialog : MainViewEvent
        object ShowSubscriptionsScreen : MainViewEvent
        data class ShowBuySubscriptionsDialog(val type: SubscriptionType) : MainViewEvent
        object ShowRewardDialog : MainViewEvent
        object ShowFreeTimeDialog : MainViewEvent
        object ShowReleaseOnboardingDialog : MainViewEvent
        object ShowStartOnboardingDialog : MainViewEvent
        data class ShowTrialDialog(val type: TrialScreenType) : MainViewEvent
        object ShowUserAgreementDialog : MainViewEvent
    }

    /**
     * With default settings this flow has no replay and no buffer: emit suspends until every
     * current subscriber has taken the value, and an emit with no subscriber returns at once and
     * the event is lost.
     */
    internal val events = MutableSharedFlow<MainViewEvent>()

    /**
     * Holds the newest controller and stays null until one is set; the filterNotNull below keeps
     * that null out of the derived flows.
     */
    val playerControllerFlow = MutableStateFlow<PlaybackController?>(null)

    /**
     * Set by the activity when it binds the playback controller; the flows below follow the
     * newest one through playerControllerFlow.
     */
    var playerController: PlaybackController? = null
        set(value) {
            field = value
            playerControllerFlow.value = value
        }

    /** Flipped by the activity on every controller bind. */
    val dialogType = MutableStateFlow<Boolean?>(null)
    /**
     * flatMapLatest on this flow switches to the newest controller, so hasBookFlow and
     * isPlayingFlow stop following the old controller's flows when a new one is set.
     */
    private val playerControllers = playerControllerFlow.filterNotNull()

    internal val redIndicatorVisibleState = MutableStateFlow(false)
    val isRedIndicatorVisible = redIndicatorVisibleState.asStateFlow()

    /**
     * combine emits nothing until both sources have produced a value, and then emits true only
     * while both are true.
     */
    val redIndicatorFlow = combine(
        getAchievementLevelUpdatedUseCase.e<Boolean>(),
        redIndicatorVisibleState
    ) { levelUpdated, isVisible -> isRedIndicatorVisible(levelUpdated, isVisible) }

    /** The free listening time left, as the toolbar timer shows it. */
    val remainingTimeFlow = getRemainingTimeUseCase.h<Long>()
        .map { TimeUtils.millisecondsToTime(it) }

    val hasBookFlow = playerControllers.flatMapLatest { it.hasBook }

    private val isSubscribedFlow = subscriptionManager.isSubscribedFlow

    /** The limit timer runs for a user without a subscription. */
    val isTimerActive = isSubscribedFlow.map { !it }
    private val isTrialFlow = subscriptionManager.isTrialFlow

    val isPortraitFlow = getIsPortrait.h<Boolean>()

    /**
     * A buy dialog is wanted only when the user is unsubscribed, the repository asks for it and no
     * release onboarding is pending. For example, (false, true, false) gives true, while (false,
     * true, true) gives false, so release onboarding takes priority.
     */
    private val shouldShowBuyDialogFlow = combine(
        isSubscribedFlow,
        (getShouldShowSubscriptionsDialog.b as SubscriptionsRepository).shouldShowSubscriptionsDialog()
            .flowOn(getShouldShowSubscriptionsDialog.c as CoroutineDispatcher),
        shouldShowReleaseOnboarding()
    ) { isSubscribed, shouldShowDialog, shouldShowOnboarding ->
        !isSubscribed && shouldShowDialog && !shouldShowOnboarding
    }

    /** Whether the player plays (its onIsPlayingChanged), for the limit check. */
    private val isPlayingFlow = playerControllers.flatMapLatest { it.isActualPlaying }

    /**
     * Eagerly shared in viewModelScope, it collects from creation and holds
     * BookPresenceState(false) until a controller reports.
     */
    val bookPresenceState = hasBookFlow
        .map { BookPresenceState(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, BookPresenceState(false))

    /** The signed-in user's profile; null while nobody is signed in. */
    val profileFlow: Flow<Profile?> = getProfile.e()

    /** The reward dialog's figures, as MainActivity shows them: the profile, the free limit, the minutes an ad adds and the top of the limit. */
    internal data class RewardDialogState(val profile: Profile, val limits: Long, val interval: Long, val cooldown: Long)

    /**
     * Like events, this flow has no replay, so a value emitted while nothing collects is dropped.
     */
    internal val rewardDialogState = MutableSharedFlow<RewardDialogState>()

    internal suspend fun emitEvent(event: MainViewEvent) {
        // The startup checks may end before MainActivity listens, and an event no one listens to is lost
        events.subscriptionCount.first { it > 0 }
        // Only events sent through emitEvent wait for a listener; collectLimitDialog calls
        // events.emit directly.
        events.emit(event)
    }

    internal fun onAppOpened() {
        viewModelScope.launch { onAppOpenedUseCase() }
    }

    fun fetchProfile() {
        viewModelScope.launch {
            // When nobody is signed in, the fetch is skipped entirely and the use case's return
            // value is never read.
            val isLoggedIn = getIsLoggedInUseCase()
            if (!isLoggedIn) return@launch
            fetchProfileUseCase()
        }
    }

    private fun fetchAchievements() {
        viewModelScope.launch { loadAchievements() }
    }

    private fun checkLimitDialog(hasFreeTimeFlow: Flow<Boolean>) {
        // combine starts once all three sources have a value and re-emits on any change. Because
        // collect runs each value in turn and emitEvent suspends, later values wait until the
        // dialog event is delivered.
        val limitState = combine(
            isSubscribedFlow,
            hasFreeTimeFlow,
            isPlayingFlow
        ) { isSubscribed, hasFreeTime, isPlaying -> Triple(isSubscribed, hasFreeTime, isPlaying) }
        viewModelScope.launch {
            // For example, (false, false, true) means unsubscribed, out of free time and playing:
            // the player stops and ShowFreeTimeDialog goes out; any subscribed or non-playing
            // state does nothing.
            limitState.collect { (isSubscribed, hasFreeTime, isPlaying) ->
                if (!isSubscribed && !hasFreeTime && isPlaying) {
                    // Playback is stopped before the limit dialog event goes out.
                    playerController?.stop()
                    emitEvent(MainViewEvent.ShowFreeTimeDialog)
                }
            }
        }
    }

    private fun checkLimitRewardAchievement() {
        viewModelScope.launch { achievementManager.checkLimitReward() }
    }

    private fun saveLastDialog(name: String) {
        viewModelScope.launch { saveLastSubscriptionDialog(name) }
    }

    private suspend fun checkBuySubscriptionDialog(): Boolean {
        // No value yet counts as handled
        val showBuySubscriptionDialog = shouldShowBuyDialogFlow.firstOrNull() ?: return true
        val lastOpenedDialog = getLastOpenedDialogUseCase.e<String?>().first()
        if (!showBuySubscriptionDialog) return false
        // Alternate with the dialog that was shown last time
        val dialogType = when (SubscriptionType.fromName(lastOpenedDialog)) {
            SubscriptionType.PREMIUM -> SubscriptionType.DISABLE_ADS
            SubscriptionType.DISABLE_ADS -> SubscriptionType.PREMIUM
        }
        // saveLastDialog launches its own coroutine, so the save is not awaited before the event
        // goes out.
        saveLastDialog(dialogType.name)
        emitEvent(MainViewEvent.ShowBuySubscriptionsDialog(dialogType))
        return true
    }

    private suspend fun checkStartOnboarding(): Boolean {
        val showStartOnboarding = isFirstEntryUseCase.a().firstOrNull()
        // Only an explicit true shows the start onboarding; false and an empty flow both let the
        // chain continue.
        if (showStartOnboarding != true) return false
        emitEvent(MainViewEvent.ShowStartOnboardingDialog)
        return true
    }

    internal suspend fun checkReleaseOnboarding(): Boolean {
        val showReleaseOnboarding = shouldShowReleaseOnboarding().firstOrNull()
        // Unlike the start onboarding, only an explicit false lets the chain continue; a flow that
        // completes without a value still sends ShowReleaseOnboardingDialog and returns true.
        if (showReleaseOnboarding == false) return false
        emitEvent(MainViewEvent.ShowReleaseOnboardingDialog)
        return true
    }

    private suspend fun checkUserAgreement(): Boolean {
        // Read off the main thread like the other startup checks, so the event comes after MainActivity listens
        val showUserAgreement = (onboardingInteractor.repository as OnboardingRepository).shouldShowUserAgreement()
            .flowOn(Dispatchers.IO).firstOrNull()
        // When the flow completes without a value, nothing is emitted but true is returned, so the
        // remaining startup checks do not run.
        if (showUserAgreement != null) {
            if (!showUserAgreement) return false
            emitEvent(MainViewEvent.ShowUserAgreementDialog)
        }
        return true
    }

    /**
     * The branches are checked in order. An opened or active trial blocks every other case,
     * except the end-of-trial dialog once the server says the saved trial is over.
     */
    internal suspend fun checkTrialDialog(): Boolean {
        // A failed or empty trial lookup returns false, so the chain goes on to the buy dialog.
        val trialSubscribe = getTrialSubscribe() ?: return false
        val isTrialOpened = (isTrialWasOpenUseCase.b as SubscriptionsRepository).isTrialWasOpen().firstOrNull() == true
        val isTrialActive = isTrialFlow.firstOrNull() == true

        val existingTrialValue = subscriptionManager.savedIsTrial.value
        // Both dates being null marks a trial the server has not started yet.
        val newFromRemote = (trialSubscribe.startTrialDate == null) && (trialSubscribe.endTrialDate == null)
        // This is true only when the saved flag is true and the remote flag differs. Saved true
        // with remote false gives true; saved null or false always gives false.
        val shouldEndTrial = existingTrialValue == true && trialSubscribe.isTrial != existingTrialValue

        return when {
            (isTrialOpened || isTrialActive) && !shouldEndTrial -> false

            // The first time a started trial is seen with nothing saved, the remote flag is stored
            // without showing a dialog and the chain continues.
            existingTrialValue == null && trialSubscribe.startTrialDate != null -> {
                saveIsTrialUseCase(trialSubscribe.isTrial)
                false
            }

            newFromRemote -> {
                // This returns true even when starting the trial yields isTrial false and no
                // dialog is sent.
                handleStartTrialDialog()
                true
            }

            shouldEndTrial -> {
                handleEndTrialDialog(trialSubscribe)
                true
            }

            else -> false
        }
    }

    private suspend fun getTrialSubscribe(): TrialSubscribe? {
        val result = isTrialAvailableUseCase()
        // A Failure result is logged under TAG and becomes null, as does an exception raised while
        // the result is matched.
        return try {
            when (result) {
                is Result.Success -> result.data
                is Result.Failure -> {
                    val error = result.error
                    Logger.tag(TAG)
                    Logger.e(error.throwable, error.message)
                    null
                }
            }
        } catch (e: Exception) {
            val error = Result.fromException(e).error
            Logger.tag(TAG)
            Logger.e(error.throwable, error.message)
            null
        }
    }

    private suspend fun handleEndTrialDialog(remoteTrial: TrialSubscribe) {
        // The remote flag is saved before the END dialog is requested.
        saveIsTrialUseCase(remoteTrial.isTrial)
        emitEvent(MainViewEvent.ShowTrialDialog(TrialScreenType.END))
    }

    private suspend fun handleStartTrialDialog() {
        // A trial is started through the use case, and the START dialog is sent only if the
        // returned record reports a trial.
        val trialSubscribe = startTrialSubscriptionUseCase()
        if (!trialSubscribe.isTrial) return
        emitEvent(MainViewEvent.ShowTrialDialog(TrialScreenType.START))
    }

    /** The user agreement was accepted: the startup chain goes on after it. */
    fun onUserAgreementAccepted() {
        viewModelScope.launch {
            // This omits checkUserAgreement because the agreement was just accepted; ||
            // short-circuits, so later checks run only while earlier ones return false.
            checkStartOnboarding() || checkReleaseOnboarding() || checkTrialDialog() || checkBuySubscriptionDialog()
        }
    }

    /** The start onboarding was dismissed: the startup chain goes on after it. */
    fun onStartOnboardingDismissed() {
        viewModelScope.launch {
            // This resumes after the start onboarding, so only the release onboarding, trial and
            // buy checks remain.
            checkReleaseOnboarding() || checkTrialDialog() || checkBuySubscriptionDialog()
        }
    }

    fun onAvatarClick() {
        viewModelScope.launch { avatarClick() }
    }

    fun onReward() {
        viewModelScope.launch { rewardAd() }
    }

    /**
     * This is true only when both arguments are true; redIndicatorFlow feeds it the level-updated
     * value and the visibility state.
     */
    fun isRedIndicatorVisible(hiddenItems: Boolean, readyItem: Boolean): Boolean =
        hiddenItems && readyItem

    private fun toTriple(
        backStackEmpty: Boolean,
        hasRewards: Boolean,
        premiumActive: Boolean
    ) = Triple(backStackEmpty, hasRewards, premiumActive)

    suspend fun collectLimitDialog(
        showDialogFlow: Flow<Triple<Boolean, Boolean, Boolean>>
    ) {
        // collectLatest cancels the handling of the previous triple when a new one arrives. The
        // dialog fires only for (false, false, true), and it is emitted without waiting for a
        // subscriber, so it is lost if nothing listens.
        showDialogFlow.collectLatest { (backStackEmpty, hasRewards, premiumActive) ->
            if (!backStackEmpty && !hasRewards && premiumActive) {
                playerController?.stop()
                events.emit(MainViewEvent.ShowRewardDialog)
            }
        }
    }

    /** Deletes the book the player holds (a broken book cleared from the playlist). */
    fun cascadeDeleteCurrentBook() {
        viewModelScope.launch {
            // A null value is skipped.
            (PlaybackStateHolder.playbackState.value as Book?)?.let {
                deleteBookUseCase(it.id)
            }
        }
    }

    init {
        // Each of these calls launches its own coroutine, so they run side by side; only the
        // startup check chain below runs its steps in sequence.
        onAppOpened()
        fetchProfile()
        fetchAchievements()
        // The flow from createFlow is cast to Flow<Boolean> without a runtime check of its element
        // type.
        checkLimitDialog(getHasFreeTime.createFlow() as Flow<Boolean>)
        checkLimitRewardAchievement()
        viewModelScope.launch {
            // The first check that shows a dialog stops the chain
            checkUserAgreement() || checkStartOnboarding() || checkReleaseOnboarding() ||
                checkTrialDialog() || checkBuySubscriptionDialog()
        }
    }

    companion object {
        /**
         * This is the tag set on Logger before the trial lookup errors are logged.
         */
        val TAG: String = MainViewModel::class.java.simpleName
    }
}
