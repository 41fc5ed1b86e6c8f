/*
 * Loads the challenge history and any active challenge for the history screen and exposes them as
 * LiveData. Arguments set through applyArguments decide how the list is filtered; each resume
 * reloads both the list and the active challenge on the IO scope. Results are posted, not set,
 * because they come from background coroutines, and the shared progress bar state is shown during
 * a load and hidden on success or failure. Navigation goes through the router.
 */
package com.garvedex.abook.featurechallenge.presentation.screens.history

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.garvedex.abook.domain.entity.ChallengeHistoryEntity
import com.garvedex.abook.domain.use_case.interactor.challenge.ChallengeUseCase
import com.garvedex.abook.featurechallenge.presentation.common.ChallengeInfoUI
import com.garvedex.abook.featurechallenge.presentation.common.progressBar.IProgressBarState
import com.garvedex.abook.featurechallenge.presentation.screens.history.common.HistorySortType
import com.garvedex.abook.featurechallenge.presentation.screens.history.common.sortByGenre
import com.garvedex.abook.featurechallenge.presentation.screens.history.common.sortByWinStatus
import com.garvedex.abook.featurechallenge.presentation.screens.history.common.sortWithoutActiveChallenge
import com.garvedex.abook.featurechallenge.presentation.screens.history.data.HistoryArgs
import com.garvedex.core.presentation.fragment.BaseViewModelImpl
import kotlinx.coroutines.launch

class HistoryViewModel(
    private val router: HistoryContract.Router,
    private val challengeUseCase: ChallengeUseCase,
    private val progressBarState: IProgressBarState
) : BaseViewModelImpl(), HistoryContract.ViewModel {

    /**
     * Stays null until applyArguments is called, which leaves the list unfiltered.
     */
    private var historyArgs: HistoryArgs? = null

    override val history: MutableLiveData<List<ChallengeHistoryEntity>> = MutableLiveData()

    override val winCount: MutableLiveData<Long> = MutableLiveData(0L)

    /**
     * Starts as the empty marker, so the banner stays hidden until a challenge is loaded.
     */
    override val currentChallenge: MutableLiveData<ChallengeInfoUI> =
        MutableLiveData(ChallengeInfoUI.empty)

    /**
     * Hides the progress bar on creation so a spinner left visible elsewhere is reset.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun invalidate() {
        setProgressBarVisibility(false)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        // History loads first; the active-challenge update then starts its own coroutine, which
        // this one does not wait for.
        ioScope.launch {
            updateChallengeHistory(historyArgs)
            updateActiveChallengeIfExist()
        }
    }

    override fun applyArguments(args: HistoryArgs) {
        historyArgs = args
    }

    override fun addNewChallenge() {
        router.navigateToSearchOpponentFragment(false)
    }

    private suspend fun updateChallengeHistory(historyArgs: HistoryArgs?) {
        setProgressBarVisibility(true)
        // A null result means failure: the error toast shows and the progress bar is hidden.
        challengeUseCase.getChallengeHistoryAsync()
            ?.let { result ->
                val filteredList = filterListByType(result.challenges, historyArgs)
                history.postValue(filteredList)
                winCount.postValue(result.score)
                setProgressBarVisibility(false)
            }
            ?: getChallengeHistoryErrorAction()
    }

    private fun updateActiveChallengeIfExist() {
        ioScope.launch {
            // If the info call itself returns null, nothing is posted and the previous banner
            // state stays.
            challengeUseCase.getChallengeInfo()?.let { bannerInfo ->
                bannerInfo.challenge?.run {
                    currentChallenge.postValue(
                        ChallengeInfoUI(
                            challengeId,
                            opponent.id,
                            opponent.fullName,
                            opponent.avatar,
                            book.id,
                            book.title,
                            book.image,
                            challengeEndDate
                        )
                    )
                } ?: currentChallenge.postValue(ChallengeInfoUI.empty)
            }
        }
    }

    private fun filterListByType(
        result: List<ChallengeHistoryEntity>,
        historyArgs: HistoryArgs?
    ): List<ChallengeHistoryEntity> {
        // Args not yet applied means the list is returned as loaded.
        if (historyArgs == null) return result
        return when (historyArgs.sortType) {
            HistorySortType.ALL -> result
            // Only GENRE uses the filter text; e.g. args (filterText = "x", WIN) ignore "x".
            HistorySortType.GENRE -> result.sortByGenre(historyArgs.filterText)
            HistorySortType.WIN -> result.sortByWinStatus()
            HistorySortType.COMPLETED -> result.sortWithoutActiveChallenge()
        }
    }

    private fun getChallengeHistoryErrorAction() {
        router.showToast("Error")
        setProgressBarVisibility(false)
    }

    override fun goBack() {
        router.goBack()
    }

    override fun onItemClick(challengeId: Long) {
        router.navigateToChallengeDetailFragment(challengeId, true)
    }

    private fun setProgressBarVisibility(visible: Boolean) {
        // postValue so this can be called from IO coroutines as well as the main thread.
        progressBarState.visibility.postValue(visible)
    }

    override fun onCurrentChallengeClick(challengeInfoUI: ChallengeInfoUI) {
        // Opens details with a back stack entry, the same as tapping a history item.
        router.navigateToChallengeDetailFragment(challengeInfoUI.challengeId, true)
    }
}
