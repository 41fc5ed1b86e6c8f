/*
 * Loads an opponent report on ioScope and lets the user accept or decline it. applyArgs fetches
 * the report and posts it to reportInfo. acceptOrDeclineOpponentReport later reads that same
 * LiveData, so it depends on a report having been delivered. A missing report on either path shows
 * a toast, waits, then routes to the profile. A true result from accept or decline goes back, and
 * false shows an error toast.
 */
package com.garvedex.abook.featurechallenge.presentation.screens.reports.opponent_report

import androidx.lifecycle.MutableLiveData
import com.garvedex.abook.domain.entity.OpponentReport
import com.garvedex.abook.domain.use_case.interactor.report.ReportUseCase
import com.garvedex.abook.featurechallenge.presentation.screens.reports.common.args.OpponentReportArgs
import com.garvedex.core.presentation.fragment.BaseViewModelImpl
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OpponentReportViewModel(
    private val router: OpponentReportContract.Router,
    private val reportUseCase: ReportUseCase
) : BaseViewModelImpl(), OpponentReportContract.ViewModel {

    override val reportInfo = MutableLiveData<OpponentReport>()

    override fun applyArgs(args: OpponentReportArgs) {
        ioScope.launch {
            // The use case takes the opponent id first and the challenge id second.
            val report = reportUseCase.getOpponentReport(args.opponentId, args.challengeId)

            if (report == null) {
                opponentNotFoundAction()
            } else {
                reportInfo.postValue(report)
            }
        }
    }

    private suspend fun opponentNotFoundAction() {
        router.showToast("Оппонент не найден")
        // Waits 1.5 s between the toast and the navigation to the profile.
        delay(1500)
        router.navigateToProfile()
    }

    override fun goBack() {
        router.goBack()
    }

    override fun acceptOrDeclineOpponentReport(isAccepted: Boolean) {
        ioScope.launch {
            // postValue delivers asynchronously, so value is still null if this runs before the
            // loaded report reaches the main thread. In that case the not-found path is taken.
            val report = reportInfo.value

            if (report == null) {
                opponentNotFoundAction()
            } else {
                val reportId = report.id
                if (isAccepted) {
                    acceptOpponentReport(reportId)
                } else {
                    declineOpponentReport(reportId)
                }
            }
        }
    }

    private suspend fun acceptOpponentReport(reportId: Long) {
        val result = reportUseCase.acceptOpponentReportAsync(reportId)

        if (result) {
            goBack()
        } else {
            router.showToast("Что-то пошло не так")
        }
    }

    private suspend fun declineOpponentReport(reportId: Long) {
        val result = reportUseCase.declineOpponentReportAsync(reportId)

        if (result) {
            goBack()
        } else {
            router.showToast("Что-то пошло не так")
        }
    }
}
