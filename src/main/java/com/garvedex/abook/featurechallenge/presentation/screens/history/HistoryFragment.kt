/*
 * Shows the user's challenge history in a list, backed by a view model injected through Kodein. On
 * view creation it binds the view model to the layout, attaches the adapter and passes any
 * arguments to the view model before observing it. Two LiveData streams drive the UI: the current
 * challenge toggles a banner, and the history list fills the adapter and toggles an empty view.
 * Callers build the fragment with newInstance, which stores the filter settings under
 * HISTORY_ARGS_KEY.
 */
package com.garvedex.abook.featurechallenge.presentation.screens.history

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.garvedex.abook.featurechallenge.base.BaseABookFragment
import com.garvedex.abook.featurechallenge.databinding.FragmentChallengeHistoryBinding
import com.garvedex.abook.featurechallenge.presentation.common.adapters.HistoryAdapter
import com.garvedex.abook.featurechallenge.presentation.screens.history.common.HistorySortType
import com.garvedex.abook.featurechallenge.presentation.screens.history.data.HistoryArgs
import org.kodein.di.Kodein
import org.kodein.di.generic.instance

class HistoryFragment : BaseABookFragment<FragmentChallengeHistoryBinding>() {

    override val viewModelModule: Kodein.Module = HistoryViewModelModule.get(this)

    override val viewModel: HistoryContract.ViewModel
            by instance()

    /**
     * Lazy so the adapter is built on first use; a click forwards only the item's id to the view
     * model.
     */
    private val historyAdapter by lazy { HistoryAdapter { viewModel.onItemClick(it.id) } }

    override fun viewCreated(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        binding.recycler.adapter = historyAdapter
        // With no arguments the view model keeps null args and shows the unfiltered list.
        arguments?.getParcelable<HistoryArgs>(HISTORY_ARGS_KEY)?.let {
            viewModel.applyArguments(it)
        }
        observe()
    }

    private fun observe() {
        viewModel.run {
            currentChallenge.observe(viewLifecycleOwner, Observer {
                // -1 marks the absence of an active challenge
                binding.currentChallengeContainer.root.isVisible = (it?.challengeId ?: -1L) != -1L
            })
            history.observe(
                viewLifecycleOwner, Observer {
                    historyAdapter.setHistoryList(it)
                    // The empty placeholder shows only when the list has zero items, so it also
                    // hides after a reload with results.
                    binding.emptyView.root.isVisible = it.isEmpty()
                })
        }
    }

    companion object {
        const val HISTORY_ARGS_KEY = "HISTORY_ARGS_KEY"

        /**
         * filterText is only used by GENRE sorting; with other sort types the empty default is
         * fine.
         */
        fun newInstance(filterText: String = "", sortType: HistorySortType) =
            HistoryFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(HISTORY_ARGS_KEY, HistoryArgs(filterText, sortType))
                }
            }
    }
}
