/*
 * Hosts the opponent report screen. newInstance stores the args in the fragment's arguments
 * bundle. Once the view exists, the fragment binds the injected view model to the layout and
 * passes it those args, which starts loading the report.
 */
package com.garvedex.abook.featurechallenge.presentation.screens.reports.opponent_report

import android.os.Bundle
import com.garvedex.abook.featurechallenge.base.BaseABookFragment
import com.garvedex.abook.featurechallenge.databinding.FragmentOpponentReportBinding
import com.garvedex.abook.featurechallenge.presentation.screens.reports.common.args.OpponentReportArgs
import org.kodein.di.generic.instance

class OpponentReportFragment : BaseABookFragment<FragmentOpponentReportBinding>() {

    override val viewModelModule = OpponentReportViewModelModule.get(this)

    override val viewModel by instance<OpponentReportContract.ViewModel>()

    override fun viewCreated(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        // If the bundle or the parcelable under the key is missing, applyArgs is never called and
        // reportInfo stays empty.
        arguments?.let { bundle ->
            bundle.getParcelable<OpponentReportArgs>(OPPONENT_REPORT_ARGS_KEY)?.let { viewModel.applyArgs(it) }
        }
    }

    companion object {
        private const val OPPONENT_REPORT_ARGS_KEY = "OPPONENT_REPORT_ARGS_KEY"

        fun newInstance(args: OpponentReportArgs) = OpponentReportFragment().apply {
            val bundle = Bundle().apply {
                putParcelable(OPPONENT_REPORT_ARGS_KEY, args)
            }
            arguments = bundle
        }
    }
}
