package com.ixdevia.abookpro.challenges.chosegenres

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.challenges.databinding.FragmentChoseGenresBinding
import com.ixdevia.abookpro.core.fragment.showErrorSnackbar
import com.ixdevia.abookpro.core.layoutmanagers.AdaptiveGridLayoutManager
import com.ixdevia.abookpro.core.navigation.navigateDirectionsOrLog
import com.ixdevia.abookpro.core.view.hide
import com.ixdevia.abookpro.core.view.show
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.entities.Genre
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Hosts the genre picker. The list shows the view model's genres, taps change the selected ids
 * through onGenreClick, and the save button starts saving, whose loading, error and saved events
 * come back through the view model's events flow.
 */
@AndroidEntryPoint
class ChoseGenresDialog :
    Hilt_ChoseGenresDialog(R.layout.fragment_chose_genres),
    ChoseGenresAdapter.GenreClickListener {

    /**
     * Created lazily with this fragment as its click listener, so taps on a genre come back to
     * onGenreClick.
     */
    private val genresAdapter by lazy { ChoseGenresAdapter(this) }
    internal val viewModel: ChoseGenresViewModel by viewModels()
    private val binding by FragmentViewBindingProperty(this, FragmentChoseGenresBinding::class.java)
    internal val navController by lazy { findNavController() }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        with(binding) {
            btnSave.setOnClickListener { viewModel.saveSelectedGenres() }
            toolbar.setNavigationOnClickListener { this@ChoseGenresDialog.dismiss() }

            genresList.adapter = genresAdapter
            // The padding is set in a posted task because btnSave.height is only measured after
            // layout. Read directly here, it would be 0, and the list would get no bottom padding.
            btnSave.post {
                genresList.setPadding(
                    genresList.paddingLeft,
                    genresList.paddingTop,
                    genresList.paddingRight,
                    btnSave.height
                )
            }
            genresList.layoutManager = AdaptiveGridLayoutManager(genresList.context)
        }

        // Each of the three collectors runs only while the fragment is at least STARTED and
        // restarts after each stop and start. collectLatest cancels the handling of a value still
        // in progress when a newer value arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            this@ChoseGenresDialog.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.genres.collectLatest {
                    // Waits until the fragment's view is available
                    while (this@ChoseGenresDialog.view == null) {
                    }
                    genresAdapter.submitList(it)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            this@ChoseGenresDialog.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.selectedIdsState.collectLatest {
                    while (this@ChoseGenresDialog.view == null) {
                    }
                    // Saving is allowed only with exactly three genres selected
                    binding.btnSave.isEnabled = it.size == 3
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            this@ChoseGenresDialog.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collectLatest {
                    while (this@ChoseGenresDialog.view == null) {
                    }
                    // For LoadingEvent the progress bar is shown. For ErrorEvent and SavedEvent it
                    // is hidden again, and then either an error snackbar is shown or the app
                    // navigates to the profile.
                    when (it) {
                        ChoseGenresViewModel.ChoseGenresEvent.ErrorEvent -> {
                            binding.progressBar.hide()
                            showErrorSnackbar(R.string.error_feedback_title, this@ChoseGenresDialog.view)
                        }
                        ChoseGenresViewModel.ChoseGenresEvent.LoadingEvent -> {
                            binding.progressBar.show()
                        }
                        ChoseGenresViewModel.ChoseGenresEvent.SavedEvent -> {
                            binding.progressBar.hide()
                            navController.navigateDirectionsOrLog(
                                ChoseGenresDialogDirections.toProfile()
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Toggles one genre. It reads the current selection from selectedIdsState and assigns a new
     * list to selectedGenreIds. For example, with [1, 4, 7] selected, tapping 4 gives [1, 7], and
     * tapping 9 changes nothing.
     */
    override fun onGenreClick(genre: Genre) {
        viewModel.selectedGenreIds.value = viewModel.selectedIdsState.value.run {
            if (find { it == genre.id } != null) {
                // A new list is built from a mutable copy, so the current list is never changed in
                // place.
                toMutableList().apply {
                    remove(genre.id)
                }.toList()
            } else {
                if (size == 3) {
                    // This return leaves onGenreClick itself, not just the run block. When three
                    // genres are already selected, no assignment happens, so the selection never
                    // grows past three.
                    return
                }
                toMutableList().apply {
                    add(genre.id)
                }.toList()
            }
        }
    }
}
