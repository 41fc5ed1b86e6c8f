/*
 * Hosts the search-opponents splash screen and supplies its own Kodein module so the view model
 * resolves against this fragment. On view creation it binds the view model into the layout and
 * observes its error flag.
 */
package com.garvedex.abook.featurechallenge.presentation.screens.search_opponents

import android.os.Bundle
import com.garvedex.abook.featurechallenge.base.BaseABookFragment
import com.garvedex.abook.featurechallenge.databinding.FragmentSearchOpponentsSplashBinding
import org.kodein.di.Kodein
import org.kodein.di.generic.instance

/***
 *  A splash screen shown while searching for opponents
 */
class SearchOpponentsFragment : BaseABookFragment<FragmentSearchOpponentsSplashBinding>() {
    companion object {
        fun newInstance() = SearchOpponentsFragment().apply { arguments = Bundle() }
    }

    override val viewModelModule: Kodein.Module = SearchOpponentViewModelModule.get(this)
    /**
     * Resolved through the module above, so it is the ViewModelStore-held instance for this
     * fragment.
     */
    override val viewModel by instance<SearchOpponentsContract.ViewModel>()

    override fun viewCreated(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        setupObservers()
    }

    private fun setupObservers() {
        // Tied to viewLifecycleOwner, so the observer goes away with the view; false emissions do
        // nothing.
        viewModel.isError().observe(viewLifecycleOwner) {
            if (it)
                viewModel.navigateToProfile()
        }
    }

}
