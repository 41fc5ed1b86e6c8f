/*
 * Drives the challenge detail screen: it loads a challenge by id, maps it to a ChallengeInfoUI for
 * the layout, and turns the user's report status into one of four report states, each built with
 * the opponent's report status. A loading flag is raised before each load and cleared on both
 * paths that end it. User actions either navigate through the router with ids taken from the shown
 * ChallengeInfoUI, or run appeal and cancel requests in ioScope coroutines that report back
 * through toasts or by leaving the screen.
 */
package com.garvedex.abook.featurechallenge.presentation.screens.challenge_detail

import android.content.res.Resources

import androidx.lifecycle.MutableLiveData

import com.garvedex.abook.domain.entity.challengeInfo.ChallengeInfoEntity
import com.garvedex.abook.domain.use_case.interactor.challenge.ChallengeUseCase
import com.garvedex.abook.featurechallenge.R
import com.garvedex.abook.featurechallenge.presentation.common.ChallengeInfoUI
import com.garvedex.abook.featurechallenge.presentation.common.orNull
import com.garvedex.abook.featurechallenge.presentation.screens.challenge_detail.data.ChallengeDetailArgs
import com.garvedex.abook.featurechallenge.presentation.screens.challenge_detail.state.ChallengeDetailState
import com.garvedex.abook.featurechallenge.presentation.screens.challenge_detail.state.DoneState
import com.garvedex.abook.featurechallenge.presentation.screens.challenge_detail.state.InitialState
import com.garvedex.abook.featurechallenge.presentation.screens.challenge_detail.state.RejectedState
import com.garvedex.abook.featurechallenge.presentation.screens.challenge_detail.state.WaitingForApplyState
import com.garvedex.abook.featurechallenge.presentation.screens.reports.common.args.OpponentReportArgs
import com.garvedex.abook.featurechallenge.presentation.screens.reports.common.args.UserReportArgs
import com.garvedex.core.presentation.fragment.BaseViewModelImpl

import kotlinx.coroutines.launch

class ChallengeDetailViewModel(
    private val router: ChalengeDetailContract.Router,
    private val challengeUseCase: ChallengeUseCase,
    private val resources: Resources
) : BaseViewModelImpl(),
    ChalengeDetailContract.ViewModel {

    /**
     * Numeric codes of participantReportStatus.status; each maps to one report state in
     * processChallengeState.
     */
    companion object {
        private const val INITIAL_STATUS = 0
        private const val ACCEPTED_STATUS = 1
        private const val WAITING_STATUS = 5
        private const val REJECTED_STATUS = 10
    }

    override val challengeInfo: MutableLiveData<ChallengeInfoUI> = MutableLiveData()
    override val updatingState: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Starts as an InitialState with no opponent status, so the layout has a state before the
     * first load completes.
     */
    override val reportState: MutableLiveData<ChallengeDetailState> =
        MutableLiveData(InitialState(resources, null))


    override fun applyArguments(args: ChallengeDetailArgs) {
        updateChallengeInfo(args.challengeId)
    }

    override fun updateChallengeInfo(challengeId: Long) {
        // LiveData writes here use postValue because they happen inside an ioScope coroutine.
        ioScope.launch {
            updatingState.postValue(true)
            val challengeInfoEntity = challengeUseCase.getChallengeInfo(challengeId.orNull())
            // If no entity or no challenge comes back, only the loading flag is cleared;
            // challengeInfo and reportState keep their previous values.
            challengeInfoEntity?.challenge?.let { challengeEntity ->
                val ui = ChallengeInfoUI(
                    challengeId = challengeEntity.challengeId,
                    opponentId = challengeEntity.opponent.id,
                    opponentName = challengeEntity.opponent.fullName,
                    opponentAvatar = challengeEntity.opponent.avatar,
                    bookId = challengeEntity.book.id,
                    bookTitle = challengeEntity.book.title,
                    bookImage = challengeEntity.book.image,
                    endDate = challengeEntity.challengeEndDate
                )
                challengeInfo.postValue(ui)
                // Clearing the loading flag is left to processChallengeState, which does it after
                // posting the report state.
                processChallengeState(challengeEntity)
            } ?: updatingState.postValue(false)
        }
    }

    private fun processChallengeState(challengeInfoEntity: ChallengeInfoEntity) {
        // A missing participant report is treated the same as status 0 and gives InitialState.
        if (challengeInfoEntity.participantReportStatus == null)
            reportState.postValue(
                InitialState(
                    resources,
                    challengeInfoEntity.opponentReportStatus
                )
            )
        else {
            // Example: status 5 posts WaitingForApplyState. A status other than 0, 1, 5 or 10
            // matches no branch, so reportState keeps its previous value while the loading flag is
            // still cleared below.
            when (challengeInfoEntity.participantReportStatus!!.status) {
                INITIAL_STATUS -> reportState.postValue(
                    InitialState(
                        resources,
                        challengeInfoEntity.opponentReportStatus
                    )
                )
                ACCEPTED_STATUS -> reportState.postValue(
                    DoneState(
                        resources,
                        challengeInfoEntity.opponentReportStatus
                    )
                )
                WAITING_STATUS -> reportState.postValue(
                    WaitingForApplyState(
                        resources,
                        challengeInfoEntity.opponentReportStatus
                    )
                )
                REJECTED_STATUS -> reportState.postValue(
                    RejectedState(
                        resources,
                        challengeInfoEntity.opponentReportStatus
                    )
                )
            }
        }
        updatingState.postValue(false)
    }

    /**
     * Navigation only; the report screen receives the challenge and book ids from the shown
     * ChallengeInfoUI.
     */
    override fun sendReport(challengeInfoUi: ChallengeInfoUI) {
        val args = UserReportArgs(
            challangeId = challengeInfoUi.challengeId,
            bookId = challengeInfoUi.bookId
        )
        router.navigateToUserReport(args)
    }

    /**
     * The returned boolean only selects the toast text: appeal_success on true, appeal_error on
     * false; the screen is not reloaded afterwards.
     */
    override fun sendAppeal(challengeInfoUi: ChallengeInfoUI) {
        ioScope.launch {
            val appealSuccess = challengeUseCase.appealChallenge(challengeInfoUi.challengeId)
            if (appealSuccess) {
                router.showToast(resources.getString(R.string.appeal_success))
            } else {
                router.showToast(resources.getString(R.string.appeal_error))
            }
        }
    }

    override fun getOpponentReport(challengeInfoUi: ChallengeInfoUI) {
        val args = OpponentReportArgs(
            challengeId = challengeInfoUi.challengeId,
            opponentId = challengeInfoUi.opponentId
        )
        router.navigateToOpponentReport(args)
    }

    override fun goBack() {
        router.goBack()
    }

    override fun rejectChallenge(challengeInfoUi: ChallengeInfoUI) {
        // Nothing is sent here; the cancel request runs only if the router invokes the block it is
        // given.
        router.showRejectChallengeDialog {
            sendRejectChallengeRequestAndGoBack(challengeInfoUi)
        }
    }

    private fun sendRejectChallengeRequestAndGoBack(challengeInfoUi: ChallengeInfoUI) {
        ioScope.launch {
            // goBack follows once cancelChallenge returns; its return value is not checked before
            // leaving the screen.
            challengeUseCase.cancelChallenge(challengeInfoUi.challengeId)
            router.goBack()
        }
    }

    override fun readBook(challengeInfoUi: ChallengeInfoUI) {
        router.navigateToBook(challengeInfoUi.bookId)
    }
}
