/*
 * Builds a user report one field at a time and then sends it. Each text listener writes one field
 * into a single mutable report and recomputes whether the report is complete, publishing that
 * result through reportValidator. applyArgs supplies the book and challenge ids. sendReport
 * submits the report on the IO scope and then leaves the screen through the router.
 */
package com.garvedex.abook.featurechallenge.presentation.screens.reports.user_report

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.garvedex.abook.domain.entity.dto.challenge.UserReportDTO
import com.garvedex.abook.domain.use_case.interactor.report.ReportUseCase
import com.garvedex.abook.featurechallenge.presentation.screens.choose_genress.common.ReportFieldChangedListener
import com.garvedex.abook.featurechallenge.presentation.screens.reports.common.args.UserReportArgs
import com.garvedex.core.presentation.fragment.BaseViewModelImpl
import kotlinx.coroutines.launch

class UserReportViewModel(
    private val router: UserReportContract.Router,
    private val reportUseCase: ReportUseCase
) : BaseViewModelImpl(), UserReportContract.ViewModel {

    /**
     * This one report is shared by every listener, by applyArgs and by sendReport. It is never
     * replaced, so sendReport sends whatever values were written last.
     */
    private var report = UserReportDTO()
    private val canSendReport = MutableLiveData(false)
    /**
     * Re-emits each value of canSendReport through a new liveData builder, so observers see the
     * same sequence of booleans, starting with false.
     */
    override val reportValidator = canSendReport.switchMap { liveData { emit(it) } }
    override val updateBookSummary: ReportFieldChangedListener =
        object : ReportFieldChangedListener {
            override fun onFieldChanged(text: String) {
                report.bookSummary = text
                // postValue delivers the flag on the main thread later, so several quick edits may
                // reach observers as only the last value.
                canSendReport.postValue(checkResult(report))
            }
        }
    override val updateMainCharacters: ReportFieldChangedListener =
        object : ReportFieldChangedListener {
            override fun onFieldChanged(text: String) {
                report.mainCharacters = text
                canSendReport.postValue(checkResult(report))
            }
        }
    override val updateInterest: ReportFieldChangedListener =
        object : ReportFieldChangedListener {
            override fun onFieldChanged(text: String) {
                report.interest = text
                canSendReport.postValue(checkResult(report))
            }
        }
    override val updateDislike: ReportFieldChangedListener =
        object : ReportFieldChangedListener {
            override fun onFieldChanged(text: String) {
                report.dislike = text
                canSendReport.postValue(checkResult(report))
            }
        }
    override val updateDescription: ReportFieldChangedListener =
        object : ReportFieldChangedListener {
            override fun onFieldChanged(text: String) {
                report.description = text
                canSendReport.postValue(checkResult(report))
            }
        }

    override fun applyArgs(args: UserReportArgs) {
        report.bookId = args.bookId
        report.challengeId = args.challangeId
        // Checks again after the ids are set, because fields entered earlier may already be
        // filled. For example, with every text non-blank, bookId 5 and challengeId 2, the flag
        // turns true.
        canSendReport.postValue(checkResult(report))
    }

    override fun sendReport() {
        // goBack runs only after sendUserReport returns. If that call throws, the coroutine ends
        // without navigating back.
        ioScope.launch {
            reportUseCase.sendUserReport(report)
            goBack()
        }
    }

    // A report can be sent only when both ids are set and every text field is filled in
    private fun checkResult(dto: UserReportDTO): Boolean {
        // For example, a description made only of spaces counts as blank, so the result is false
        // even when every other field is filled.
        return dto.bookId > 0 && dto.challengeId > 0 && dto.bookSummary.isNotBlank() && dto.mainCharacters.isNotBlank() && dto.interest.isNotBlank() && dto.dislike.isNotBlank() && dto.description.isNotBlank()
    }

    override fun goBack() {
        // Used both by the back action and by sendReport after a send completes.
        router.goBack()
    }
}
