package com.ixdevia.abookpro.main

import com.ixdevia.abookpro.common.achievements.AchievementManagerImpl
import com.ixdevia.abookpro.entities.achievements.AchievementType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

private suspend fun MainViewModel.checkTrialDialog(): Boolean {
    // A null answer counts as "don't show", so the next startup check runs.
    val b = ask<Boolean>(AppConsts.EVENT_CHECK_SHOW_FREE_TRIAL) ?: return false
    if (b) {
        showDialog.tryEmit(DialogManagerCommonEventsShowDialogEvent(
            id = BackHandlerId.FREE_TRIAL,
        ))
        return true
    }
    return false
}

private suspend fun MainViewModel.checkLimitRewardAchievement() {
    hasRewards.observe()
        .collectLatest { watched ->
            if (!watched) {
                (achievementManager as AchievementManagerImpl).processAchievement(AchievementType.AdEnthusiast, null)
            }
        }
}

private suspend fun MainViewModel.checkBuySubscriptionDialog(): Boolean {
    val b =
        ask<Boolean>(AppConsts.EVENT_CHECK_SHOW_SUBSCRIPTION_DIALOG) ?: return false
    if (b) {
        showDialog.tryEmit(DialogManagerCommonEventsShowDialogEvent(
            id = BackHandlerId.BUY_SUBSCRIPTION,
        ))
        return true
    }
    return false
}

fun MainViewModel.isRedIndicatorVisible(hiddenItems: Boolean, readyItem: Boolean): Boolean =
    hiddenItems && readyItem

private suspend fun MainViewModel.checkReleaseOnboarding(): Boolean {
    val b =
        ask<Boolean>(AppConsts.EVENT_CHECK_SHOW_RELEASE_ONBOARDING) ?: return false
    if (b) {
        showDialog.tryEmit(DialogManagerCommonEventsShowDialogEvent(
            id = BackHandlerId.RELEASE_ONBOARDING,
        ))
        return true
    }
    return false
}

private suspend fun MainViewModel.checkStartOnboarding(): Boolean {
    val b = ask<Boolean>(AppConsts.EVENT_CHECK_SHOW_ONBOARDING) ?: return false
    if (b) {
        showDialog.tryEmit(DialogManagerCommonEventsShowDialogEvent(
            id = BackHandlerId.ONBOARDING,
        ))
        return true
    }
    return false
}

private fun MainViewModel.toTriple(
    backStackEmpty: Boolean,
    hasRewards: Boolean,
    premiumActive: Boolean
) = Triple(backStackEmpty, hasRewards, premiumActive)

// Runs the startup checks in order and stops at the first one that shows a dialog.
private suspend fun MainViewModel.runStartupChecks() {
    // Order sets priority: the first check that emits a dialog ends the run, so later checks are
    // not asked on that start.
    if (checkStartOnboarding()) return
    if (checkUserAgreement()) return
    if (checkReleaseOnboarding()) return
    if (checkTrialDialog()) return
    if (checkBuySubscriptionDialog()) return
}

private suspend fun MainViewModel.collectLimitDialog(
    showDialogFlow: Flow<Triple<Boolean, Boolean, Boolean>>
) {
    // Shows the reward dialog only when the back stack is non-empty, no rewards remain and premium
    // is active; a newer triple cancels an emit still suspended for an older one.
    showDialogFlow.collectLatest { (backStackEmpty, hasRewards, premiumActive) ->
        if (!backStackEmpty && !hasRewards && premiumActive) {
            // Playback is stopped before the reward dialog event goes out.
            playerController?.stop()
            events.emit(MainViewModel.MainViewEvent.ShowRewardDialog)
        }
    }
}

private suspend fun MainViewModel.checkUserAgreement(): Boolean =
    userAgreement.getIsShown().let {
        if (!it) {
            showDialog.tryEmit(DialogManagerCommonEventsShowDialogEvent(
                id = BackHandlerId.USER_AGREEMENT,
            ))
            true
        } else {
            false
        }
    }

private suspend fun MainViewModel.cascadeDeleteCurrentBook() {
    // Null values are skipped; collect deletes one book at a time, finishing each deletion before
    // taking the next value.
    dialogFlow
        .filterNotNull()
        .collect {
            bookRepository.deleteBook(it.id)
        }
}
