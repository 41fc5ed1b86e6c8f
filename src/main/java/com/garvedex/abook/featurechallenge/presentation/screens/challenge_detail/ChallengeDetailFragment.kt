/*
 * Hosts the challenge detail screen: newInstance packs the arguments into the fragment bundle, and
 * once the view exists the fragment binds its view model to the layout and hands it those
 * arguments, which starts the first load.
 */
package com.garvedex.abook.featurechallenge.presentation.screens.challenge_detail

import android.os.Bundle

import androidx.core.os.bundleOf

import com.garvedex.abook.featurechallenge.base.BaseABookFragment
import com.garvedex.abook.featurechallenge.databinding.FragmentChallengeDetailBinding
import com.garvedex.abook.featurechallenge.presentation.screens.challenge_detail.data.ChallengeDetailArgs

import org.kodein.di.Kodein
import org.kodein.di.generic.instance

class ChallengeDetailFragment :
    BaseABookFragment<FragmentChallengeDetailBinding>() {

    companion object {
        private const val CHALLENGE_DETAIL_ARGS_KEY = "CHALLENGE_DETAIL_ARGS_KEY"
        fun newInstance(args: ChallengeDetailArgs): ChallengeDetailFragment {
            val fragment = ChallengeDetailFragment()
            fragment.arguments = bundleOf(CHALLENGE_DETAIL_ARGS_KEY to args)
            return fragment
        }
    }

    override val viewModelModule: Kodein.Module = ChallengeDetailViewModelModule.get(this)
    override val viewModel: ChalengeDetailContract.ViewModel by instance()

    override fun viewCreated(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        // If the bundle is missing or holds no arguments under the key, applyArguments is skipped
        // and no challenge is loaded.
        arguments?.getParcelable<ChallengeDetailArgs>(CHALLENGE_DETAIL_ARGS_KEY)?.let {
            viewModel.applyArguments(it)
        }
    }
}
