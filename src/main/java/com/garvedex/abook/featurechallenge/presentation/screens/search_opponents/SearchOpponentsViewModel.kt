/*
 * Searches for an opponent's challenge as soon as the view model is created, and hands a found
 * challenge to the router's dialog. The dialog callback sends the user's choice to
 * processCurrentChallenge. Accepting calls acceptChallenge and opens the detail screen. Declining
 * calls cancelChallenge and starts a new search. A null search result shows a toast, waits 1500
 * ms, then sets isError to true for the view, and all use-case calls run in ioScope coroutines,
 * which goBack cancels.
 */
package com.garvedex.abook.featurechallenge.presentation.screens.search_opponents

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import com.garvedex.abook.domain.entity.NewChallengeEntity
import com.garvedex.abook.domain.use_case.interactor.challenge.ChallengeUseCase
import com.garvedex.abook.featurechallenge.R
import com.garvedex.core.presentation.fragment.BaseViewModelImpl
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchOpponentsViewModel(
        private val router: SearchOpponentsContract.Router,
        private val challengeUseCase: ChallengeUseCase,
        private val resources: Resources
) : BaseViewModelImpl(), SearchOpponentsContract.ViewModel {

    private val isError = MutableLiveData<Boolean>()

    init {
        startSearchNewChallenge()
    }

    override fun isError(): MutableLiveData<Boolean> = isError

    /**
     * Each declined challenge comes back here through cancelCurrentChallengeAndSearchNew, so
     * searching repeats until a challenge is accepted, none is found or a call fails.
     */
    private fun startSearchNewChallenge() {
        ioScope.launch {
            val result = challengeUseCase.addNewChallenge()
            if (result != null) {
                router.showNewChallengeDialog(result) { data, accepted ->
                    processCurrentChallenge(data, accepted)
                }
            } else {
                opponentNotFoundAction()
            }
        }
    }

    private suspend fun opponentNotFoundAction() {
        router.showToast("Оппонент не найден")
        delay(1500)
        // postValue can be called from a background coroutine, unlike setValue.
        isError.postValue(true)
    }

    override fun goBack() {
        // Stops any running search, accept or cancel call; coroutines launched in the cancelled
        // scope afterwards do not run.
        ioScope.cancel()
        router.goBack()
    }

    override fun navigateToProfile() {
        router.navigateToProfile()
    }

    internal fun processCurrentChallenge(data: NewChallengeEntity, isAccepted: Boolean) {
        when {
            isAccepted -> acceptedCurrentChallengeAndGoToDetailScreen(data)
            !isAccepted -> cancelCurrentChallengeAndSearchNew(data)
        }
    }

    private fun acceptedCurrentChallengeAndGoToDetailScreen(data: NewChallengeEntity) {
        ioScope.launch {
            val result = challengeUseCase.acceptChallenge(data.id)
            if (result) {
                router.navigateToChallengeDetailFragment(data.id, false)
            } else {
                router.showToast(resources.getString(R.string.something_error))
            }
        }
    }

    private fun cancelCurrentChallengeAndSearchNew(data: NewChallengeEntity) {
        ioScope.launch {
            val result = challengeUseCase.cancelChallenge(data.id)
            // On failure the search is not restarted, so only the toast follows.
            if (result) {
                startSearchNewChallenge()
            } else {
                router.showToast(resources.getString(R.string.something_error))
            }
        }
    }
}
