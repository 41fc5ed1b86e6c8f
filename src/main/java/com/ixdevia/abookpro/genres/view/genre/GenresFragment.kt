/*
 * Shows the genres from GenresViewModel's state and opens a genre's book list on tap.
 * onViewCreated logs the opening, attaches the adapter and refresh listener, then collects state
 * while STARTED. onResume sets the toolbar every time the screen returns. It requires the activity
 * to implement ToolbarListener, otherwise the cast throws.
 */
package com.ixdevia.abookpro.genres.view.genre

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.analytics.AnalyticsManager
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.common.ad.AdsManager
import com.ixdevia.abookpro.common.strategies.BooksSourceStrategy
import com.ixdevia.abookpro.core.navigation.navigateWithDirections
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.entities.Genre
import com.ixdevia.abookpro.genres.databinding.FragmentGenresBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import shimmer.setShimmerVisible
import toolbar.ToolbarListener

/**
 * The catalogue's genres; a genre opens the paged list of its books.
 */
@AndroidEntryPoint
class GenresFragment : Hilt_GenresFragment(R.layout.fragment_genres), GenresAdapter.OnGenreClickListener {

    val binding: FragmentGenresBinding by FragmentViewBindingProperty(this, FragmentGenresBinding::class.java)

    /**
     * Held as the Lazy itself. The view model is created at the first .value, inside the
     * collector.
     */
    val viewModelDelegate = viewModels<GenresViewModel>()

    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var reviewActivity: Activity

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private val genresAdapter by lazy { GenresAdapter(this) }

    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarListener).apply {
            setToolbarTitle(getString(R.string.genres))
            showToolbar()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Logged on every view creation, including a return from the back stack.
        analyticsManager.logEvent("GENRES_OPENED")
        binding.genresList.adapter = genresAdapter
        binding.swipeRefreshLayout.setOnRefreshListener(GenresRefreshListener(this))

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Initial and Loading show the shimmer, Empty shows only the empty view and
                // Content only the list. Any other state hides all three.
                viewModelDelegate.value.state.collectLatest { state ->
                    binding.shimmer.root.setShimmerVisible(
                        state is GenresViewModel.ViewState.Loading || state is GenresViewModel.ViewState.Initial
                    )
                    binding.emptyView.root.isVisible = state is GenresViewModel.ViewState.Empty
                    binding.genresList.isVisible = state is GenresViewModel.ViewState.Content
                    // Only Content passes a list, so the adapter keeps its last list while hidden.
                    if (state is GenresViewModel.ViewState.Content) {
                        genresAdapter.submitList(state.genres)
                    }
                }
            }
        }
    }

    override fun onGenreClick(genre: Genre) {
        // Navigation happens only if AdsManager invokes this block.
        adsManager.executeWithAd {
            findNavController().navigateWithDirections(ToBooksListArgs(BooksSourceStrategy.ByGenre(genre)), null)
        }
    }
}
