/*
 * Shows the user's profile screen (name, level, avatar, statistics, genres, achievements and a
 * timer) from flows of the fragment-scoped view model. onViewCreated starts one coroutine per flow
 * on the view lifecycle, then wires click listeners and attaches the adapters. Genre taps go to
 * the view model shared with the grandparent fragment, while edit, show-all, achievement and
 * toolbar actions navigate through the nav controller or open dialogs. Touches on the activity
 * window are blocked when the view is created and again whenever the loading flow reports true.
 */
package com.ixdevia.abookpro.challenges.profile

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.profile.genre.AchievementCallback
import app.profile.genre.GenreAdapter
import app.ui.util.clearFullscreenFlag
import com.bumptech.glide.Glide
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.challenges.ChallengesMainViewModel
import com.ixdevia.abookpro.challenges.achievements.common.AchievementListAdapter
import com.ixdevia.abookpro.challenges.databinding.FragmentProfileBinding
import com.ixdevia.abookpro.challenges.profile.common.StatisticAdapter
import com.ixdevia.abookpro.core.dialogs.AppDialogs
import com.ixdevia.abookpro.core.dialogs.ClickActions
import com.ixdevia.abookpro.core.navigation.navigateWithDirections
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.entities.Genre
import com.ixdevia.abookpro.entities.achievements.Achievement
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import toolbar.ToolbarListener

@AndroidEntryPoint
class ProfileFragment :
    Hilt_ProfileFragment(R.layout.fragment_profile),
    GenreAdapter.OnGenreClickListener,
    AchievementCallback,
    Toolbar.OnMenuItemClickListener {

    private val viewModel: ProfileViewModel by viewModels()
    /**
     * Scoped to the grandparent fragment, so this instance is shared with that fragment and any
     * other child asking for the same owner; requireParentFragment throws if either parent level
     * is absent.
     */
    internal val challengesViewModel: ChallengesMainViewModel by viewModels(
        ownerProducer = { requireParentFragment().requireParentFragment() }
    )
    internal val binding by FragmentViewBindingProperty(this, FragmentProfileBinding::class.java)
    internal val navigator by lazy { findNavController() }
    /**
     * The lazy adapters are built once per fragment instance, so they outlive view recreation and
     * are reattached to the new views in onViewCreated; passing this makes the fragment their
     * click callback.
     */
    internal val genreAdapter by lazy { GenreAdapter(this) }
    private val statisticAdapter by lazy { StatisticAdapter() }
    internal val achievementAdapter by lazy { AchievementListAdapter(this) }

    /**
     * Runs on every resume, so coming back from a pushed destination restores the toolbar; the
     * casts throw ClassCastException unless the activity is an AppCompatActivity implementing
     * ToolbarListener.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as AppCompatActivity).clearFullscreenFlag()
        (requireActivity() as ToolbarListener).showToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Blocks touches on the whole activity window from the moment the view exists, before any
        // flow has emitted.
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts afresh on the next
            // start, so a flow may deliver its current value again; each launch below follows the
            // same pattern.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels work for an older value once a newer one arrives. True
                // shows the spinner, hides the genres card and blocks touches; false reverses the
                // visibility and calls clearFullscreenFlag on the activity.
                viewModel.genresEmptyFlow.collectLatest { isLoading ->
                    // Busy-waits until the fragment's view is available
                    while (this@ProfileFragment.view == null) {}
                    binding.progressBar.isVisible = isLoading
                    binding.genres.root.isGone = isLoading
                    if (isLoading) {
                        requireActivity().window.setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        )
                    } else {
                        requireActivity().clearFullscreenFlag()
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Statistics, name, level, avatar and genres are all updated from the same
                // profile, so these views change together.
                viewModel.nonNullProfileFlow.collectLatest { profile ->
                    while (this@ProfileFragment.view == null) {}
                    with(binding) {
                        statisticAdapter.update(profile)
                        with(userData) {
                            // The template receives the first name and then the last name, in that
                            // order.
                            name.text =
                                getString(R.string.user_name_template, profile.userName, profile.lastName)
                            status.text = profile.level
                        }
                        // Glide is bound to the image view, so the request is tied to that view;
                        // the default avatar shows until loading finishes, and circleCrop rounds
                        // the result.
                        Glide.with(userImage)
                            .load(profile.avatar)
                            .circleCrop()
                            .placeholder(ContextCompat.getDrawable(requireContext(), R.drawable.ic_avatar_default))
                            .into(userImage)
                        genreAdapter.setItems(profile.genres)
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventFlow.collectLatest { directions ->
                    while (this@ProfileFragment.view == null) {}
                    // Because of collectLatest, a newer event arriving while the helper is still
                    // suspended cancels the handling of the older one.
                    observeProfileUiEventsCollector(this@ProfileFragment, directions)
                }
            }
        }
        // The subscription flow is handed whole to setupObservers4 with the fragment, so how long
        // it is collected is decided there, not here.
        viewLifecycleOwner.lifecycleScope.launch { setupObservers4(this@ProfileFragment, viewModel.subscriptionFlow) }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.remainingTimeFlow.collectLatest { time ->
                    while (this@ProfileFragment.view == null) {}
                    setupObservers5Collector(this@ProfileFragment, time)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The fragment is passed in both argument positions, since it is both the host and the
            // AchievementCallback.
            observeProfileAchievements(this@ProfileFragment, viewModel.achievementsFlow, this@ProfileFragment)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.levelUpdatedFlow.collectLatest { levelUpdated ->
                    while (this@ProfileFragment.view == null) {}
                    // Only true opens the dialog and false is ignored; if true is delivered again
                    // after a restart, the dialog opens again.
                    if (levelUpdated) {
                        AppDialogs.showInfoDialog(
                            childFragmentManager,
                            requireContext(),
                            title = getString(R.string.success),
                            message = getString(R.string.achievement_new_level_message),
                        )
                    }
                }
            }
        }
        with(binding) {
            // The back arrow pops this destination off the nav back stack.
            toolbar.setNavigationOnClickListener { navigator.popBackStack() }
            toolbar.setOnMenuItemClickListener(this@ProfileFragment)
            genres.genresEditButton.setOnClickListener {
                navigator.navigateWithDirections(ProfileFragmentDirections.toGenres())
            }
            timer.setOnClickListener(ProfileClickHandler(0, this, this@ProfileFragment))
            achievements.showAllButton.setOnClickListener {
                navigator.navigateWithDirections(ProfileFragmentDirections.toAchievements())
            }
        }
        // The adapters are attached to each new view after the listeners; because they are lazy,
        // the same instances and their items carry over across view recreation.
        with(binding) {
            genres.genresList.adapter = genreAdapter
            userData.statistic.adapter = statisticAdapter
            achievements.achievementsList.adapter = achievementAdapter
        }
    }

    override fun onGenreClick(genre: Genre) {
        // Genre taps are forwarded to the shared view model rather than handled in this fragment.
        challengesViewModel.openGenre(genre)
    }

    override fun openAchievement(achievement: Achievement) {
        // Only the achievement's typeId is carried as the navigation argument.
        navigator.navigateWithDirections(
            ProfileFragmentDirections.toAchievement(achievement.typeId)
        )
    }

    /**
     * Every branch returns true, so unhandled ids are also reported as consumed. For logout, the
     * confirm dialog is shown on the parent fragment manager; "yes" runs a
     * ProfileFragmentShowLogoutDialog built with this fragment, and "cancel" has no action.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean = when (item.itemId) {
        R.id.logout -> {
            AppDialogs.showClickDialog(
                parentFragmentManager,
                context,
                getString(R.string.exit),
                getString(R.string.profile_logout_dialog_description),
                ClickActions(
                    onPositiveClickText = getString(R.string.yes),
                    onPositiveClickAction = ProfileFragmentShowLogoutDialog(this),
                    onNegativeClickText = getString(R.string.cancel)
                )
            )
            true
        }

        else -> true
    }
}
