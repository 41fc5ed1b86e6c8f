/*
 * Declares what the user report screen needs from its view model and its router. The view model
 * exposes one text listener per report field, a flag for whether the report can be sent, and
 * actions to send it or go back.
 */
package com.garvedex.abook.featurechallenge.presentation.screens.reports.user_report

import androidx.lifecycle.LiveData
import com.garvedex.abook.featurechallenge.presentation.screens.choose_genress.common.ReportFieldChangedListener
import com.garvedex.abook.featurechallenge.presentation.screens.reports.common.args.UserReportArgs
import com.garvedex.core.presentation.fragment.BaseViewModel

interface UserReportContract {

    interface ViewModel : BaseViewModel {

        /**
         * Tells the view whether the current report is complete enough to be sent.
         */
        val reportValidator: LiveData<Boolean>

        fun applyArgs(args: UserReportArgs)

        fun sendReport()

        fun goBack()


        /**
         * Each listener receives the latest text of one report field.
         */
        val updateBookSummary: ReportFieldChangedListener
        val updateMainCharacters: ReportFieldChangedListener
        val updateInterest: ReportFieldChangedListener
        val updateDislike: ReportFieldChangedListener
        val updateDescription: ReportFieldChangedListener
    }

    interface Router {
        fun navigateToProfile()
        fun goBack()
    }
}
