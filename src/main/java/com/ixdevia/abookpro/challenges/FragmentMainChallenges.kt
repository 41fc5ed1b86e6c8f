/*
 * Hosts the challenges screen and turns one-shot events from ChallengesMainViewModel into
 * navigation and snackbars. The injected toolbar and bottom-nav listeners are shown from onStart.
 * The event flow is collected only while the view's lifecycle is at least STARTED, so a back,
 * logout or genre event leads to a navigateUp or a move to the books list.
 */
package com.ixdevia.abookpro.challenges

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import bottomnav.BottomNavListener
import androidx.navigation.fragment.NavHostFragment
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.challenges.ChallengesMainViewModel.ChallengesEvent
import com.ixdevia.abookpro.common.strategies.BooksSourceStrategy
import com.ixdevia.abookpro.core.fragment.showErrorSnackbar
import com.ixdevia.abookpro.core.fragment.showSuccessSnackbar
import com.ixdevia.abookpro.core.navigation.navigateWithDirections
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import toolbar.ToolbarListener

@AndroidEntryPoint
class FragmentMainChallenges : Hilt_FragmentMainChallenges(R.layout.fragment_main_challenges) {

    @Inject
    lateinit var toolbarListener: ToolbarListener

    @Inject
    lateinit var bottomNavListener: BottomNavListener

    private val viewModel: ChallengesMainViewModel by viewModels()
    /**
     * Lazy, so the nav host lookup runs on the first event, when the fragment is already attached.
     */
    private val navigator: NavController by lazy { NavHostFragment.findNavController(this) }

    /**
     * Shows the toolbar and bottom nav whenever this screen becomes visible. They stay shown when
     * it stops, as the tab roots that follow it expect them.
     */
    override fun onStart() {
        super.onStart()
        toolbarListener.showToolbar()
        bottomNavListener.showBottomBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val events = viewModel.events
        // The view lifecycle scope cancels this coroutine when the view is destroyed, even if the
        // fragment itself is kept.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops on each onStop and starts again on the next onStart.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // When a newer event arrives, collectLatest cancels the handler for the earlier
                // one at its next suspension point.
                events.collectLatest {
                    // Spins until the fragment's view is available
                    while (this@FragmentMainChallenges.view == null) {
                    }
                    when (it) {
                        is ChallengesEvent.GoBackEvent -> navigator.navigateUp()
                        is ChallengesEvent.TransferDoneEvent -> {
                            showErrorSnackbar(
                                R.string.error_feedback_title,
                                this@FragmentMainChallenges.view
                            )
                        }
                        is ChallengesEvent.LoggedOutEvent -> {
                            showSuccessSnackbar(
                                R.string.profile_logout_success,
                                this@FragmentMainChallenges.view
                            )
                            navigator.navigateUp()
                        }
                        is ChallengesEvent.OpenGenreEvent -> {
                            // The genre is wrapped in BooksSourceStrategy.ByGenre, so the books
                            // list loads books of that genre.
                            navigator.navigateWithDirections(
                                ChallengesToBooksListDirections(BooksSourceStrategy.ByGenre(it.genre)),
                                null
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val ZERO_FLAG = 0
    }
}
