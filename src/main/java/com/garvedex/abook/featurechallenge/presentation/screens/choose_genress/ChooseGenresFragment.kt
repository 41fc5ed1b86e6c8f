/*
 * Shows the genre choice screen: it binds the view model into the layout, fills a grid through
 * GenresAdapter and sends each tap back to the view model. The adapter is redrawn from both the
 * full genre list and the current selection whenever either LiveData changes, with each observer
 * reading the other's current value. A load error opens an indefinite snackbar whose action asks
 * the view model to reload.
 */
package com.garvedex.abook.featurechallenge.presentation.screens.choose_genress

import android.os.Bundle

import com.google.android.material.snackbar.Snackbar
import com.garvedex.abook.featurechallenge.R
import com.garvedex.abook.featurechallenge.base.BaseABookFragment
import com.garvedex.abook.featurechallenge.databinding.FragmentChooseGenresBinding
import com.garvedex.abook.featurechallenge.presentation.common.GenresGridSpacingItemDecoration
import com.garvedex.abook.featurechallenge.presentation.common.adapters.GenresAdapter

import org.kodein.di.Kodein
import org.kodein.di.generic.instance

class ChooseGenresFragment : BaseABookFragment<FragmentChooseGenresBinding>() {


    /**
     * The module is built from this fragment, and the view model is then resolved from Kodein by
     * instance() when it is first accessed.
     */
    override val viewModelModule: Kodein.Module = ChooseGenresViewModelModule.get(this)
    override val viewModel: ChooseGenresContract.ViewModel by instance()

    /**
     * Each tap on a genre is forwarded to onGenreSelect; the adapter is created on first use.
     */
    private val genresAdapter: GenresAdapter by lazy {
        GenresAdapter {
            viewModel.onGenreSelect(it)
        }
    }
    private val genresListDecorator: GenresGridSpacingItemDecoration by lazy {
        GenresGridSpacingItemDecoration(
            3,
            resources.getDimensionPixelSize(R.dimen.space_4dp),
            resources.getDimensionPixelSize(R.dimen.genre_list_bottom_margin)
        )
    }

    override fun viewCreated(savedInstanceState: Bundle?) {

        setupBinding()
        observeEvents()
    }

    private fun setupBinding() {
        binding.viewModel = viewModel
        binding.rvGenres.adapter = genresAdapter
        binding.rvGenres.addItemDecoration(genresListDecorator)
    }

    private fun observeEvents() {
        // Only Error produces visible feedback here; Progress and Success are ignored by this
        // screen.
        viewModel.loadGenresStateLD.observe(viewLifecycleOwner){
            when(it) {
                is ChooseGenresContract.LoadGenresState.Error -> showReloadSnackBar(it)
                ChooseGenresContract.LoadGenresState.Progress -> {}
                ChooseGenresContract.LoadGenresState.Success -> {}
            }
        }

        // Both observers redraw with the full list plus the selection. A null value on either side
        // falls back to an empty list, so the adapter never receives null.
        viewModel.genresListLD.observe(viewLifecycleOwner) {
            genresAdapter.setGenres(it ?: listOf(), viewModel.selectedGenresLD.value ?: listOf())
        }
        viewModel.selectedGenresLD.observe(viewLifecycleOwner){
            genresAdapter.setGenres(viewModel.genresListLD.value ?: listOf(), it ?: listOf())
        }
    }

    private fun showReloadSnackBar(errorState: ChooseGenresContract.LoadGenresState.Error) {
        Snackbar.make(
            binding.root,
            getString(R.string.error_download_message),
            Snackbar.LENGTH_INDEFINITE
        ).apply {
            // The action reloads only for the Error state passed in; the snackbar stays until it
            // is dismissed or its action is tapped.
            this.setAction(getString(R.string.try_again)) {
                when(errorState) {
                    ChooseGenresContract.LoadGenresState.Error -> viewModel.reloadGenres()
                }
            }
        }.show()
    }

    companion object {
        /**
         * Creates the fragment with no arguments.
         */
        fun newInstance(): ChooseGenresFragment {
            val fragment = ChooseGenresFragment()
            return fragment
        }
    }
}
