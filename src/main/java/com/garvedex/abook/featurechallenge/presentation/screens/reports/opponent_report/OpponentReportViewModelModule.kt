/*
 * Builds a Kodein module that wires the opponent report view model to one fragment. A singleton
 * factory creates the view model from the router and ReportUseCase bound in the container. A
 * provider binding asks ViewModelProviders, scoped to that fragment, for the view model through
 * the tagged factory.
 */
package com.garvedex.abook.featurechallenge.presentation.screens.reports.opponent_report

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.garvedex.abook.domain.use_case.interactor.report.ReportUseCase
import com.garvedex.abook.featurechallenge.databinding.FragmentOpponentReportBinding
import com.garvedex.core.presentation.fragment.BaseFragment
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

object OpponentReportViewModelModule {

    fun get(fragment: OpponentReportFragment) = Kodein.Module(OpponentReportFragment::class.java.simpleName) {
        bind<ViewModelProvider.Factory>("OpponentReportViewModelFactory") with singleton {
            object : ViewModelProvider.Factory {
                /**
                 * The factory ignores modelClass and always builds OpponentReportViewModel, cast
                 * unchecked to T.
                 */
                override fun <T : ViewModel> create(modelClass: Class<T>) = OpponentReportViewModel(
                    instance<OpponentReportContract.Router>(),
                    instance<ReportUseCase>()
                ) as T
            }
        }

        bind<OpponentReportContract.ViewModel>() with provider {
            // ViewModelProviders keeps the instance in the fragment's store, so each resolution
            // returns that same view model and the factory runs only on first request.
            ViewModelProviders.of(fragment as BaseFragment<FragmentOpponentReportBinding>,
                instance<ViewModelProvider.Factory>("OpponentReportViewModelFactory")
            ).get(OpponentReportViewModel::class.java) as OpponentReportViewModel
        }
    }
}
