/*
 * Hosts the user report screen. It gets its view model from a Kodein module built for this
 * fragment and binds that view model to the layout. It then passes on the UserReportArgs given at
 * creation, so the report knows its book and challenge.
 */
package com.garvedex.abook.featurechallenge.presentation.screens.reports.user_report

import android.os.Bundle
import com.garvedex.abook.featurechallenge.databinding.FragmentUserReportBinding
import com.garvedex.abook.featurechallenge.presentation.screens.reports.common.args.UserReportArgs
import com.garvedex.core.presentation.fragment.BaseFragment
import org.kodein.di.Kodein
import org.kodein.di.generic.instance

class UserReportFragment : BaseFragment<FragmentUserReportBinding>() {

    companion object {
        private const val USER_REPORT_ARGS_KEY = "USER_REPORT_ARGS_KEY"

        /**
         * Stores the args as a Parcelable in the fragment arguments, which are kept when the
         * fragment is recreated and read again in viewCreated.
         */
        fun newInstance(args: UserReportArgs) = UserReportFragment().apply {
            arguments = Bundle().apply {
                putParcelable(USER_REPORT_ARGS_KEY, args)
            }
        }
    }

    override val viewModelModule: Kodein.Module = UserReportViewModelModule.get(this)

    override val viewModel: UserReportContract.ViewModel by instance()

    override fun viewCreated(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel

        // If the arguments or the parcelable are missing, applyArgs is never called and the view
        // model keeps the ids its report started with.
        arguments?.let { arguments ->
            arguments.getParcelable<UserReportArgs>(USER_REPORT_ARGS_KEY)?.let {
                viewModel.applyArgs(it)
            }
        }
    }
}
