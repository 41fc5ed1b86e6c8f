/*
 * Shows the achievements in an adaptive grid and opens one achievement's screen when it is
 * clicked. The view model's achievements flow is collected only while the view lifecycle is at
 * least STARTED, and each emitted list replaces the adapter's contents. The fragment is also the
 * adapter's click callback, so clicks come back through onAchievementClick. The toolbar is shown
 * with its menu on resume and hidden again on pause.
 */
package com.ixdevia.abookpro.challenges.achievements

import app.analytics.AnalyticsManager
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.profile.genre.AchievementCallback
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.challenges.achievements.common.AchievementListAdapter
import com.ixdevia.abookpro.challenges.databinding.FragmentAchievementListBinding
import com.ixdevia.abookpro.core.layoutmanagers.AdaptiveGridLayoutManager
import com.ixdevia.abookpro.core.navigation.navigateWithDirections
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.entities.achievements.Achievement
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import toolbar.ToolbarListener

@AndroidEntryPoint(Fragment::class)
class AchievementListFragment : Hilt_AchievementListFragment(R.layout.fragment_achievement_list), AchievementCallback {

    @Inject
    lateinit var navigationListener: AnalyticsManager

    @Inject
    lateinit var toolbarListener: ToolbarListener

    private val binding by FragmentViewBindingProperty(this, FragmentAchievementListBinding::class.java)

    private val viewModel: AchievementListViewModel by viewModels()

    /**
     * Built on first access in onViewCreated and handed this fragment as its callback, so one
     * adapter instance lives as long as the fragment, not the view.
     */
    private val achievementAdapter: AchievementListAdapter by lazy {
        AchievementListAdapter(this)
    }

    override fun onResume() {
        super.onResume()
        toolbarListener.showToolbar()
        toolbarListener.showToolbarMenu()
    }

    override fun onPause() {
        super.onPause()
        toolbarListener.hideToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutManager = AdaptiveGridLayoutManager(requireContext())
        binding.achievementsList.layoutManager = layoutManager
        binding.achievementsList.adapter = achievementAdapter

        val achievements = viewModel.achievements

        // Scoped to the view lifecycle so collection ends when the view is destroyed;
        // repeatOnLifecycle cancels the collector below STARTED and restarts it on the next start,
        // when the StateFlow replays its current list at once.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest drops work on an older list if a newer one arrives before it
                // finishes.
                achievements.collectLatest { entities ->
                    while (view == null) {}
                    achievementAdapter.submitList(entities)
                }
            }
        }
    }

    /**
     * Only the achievement's typeId is passed to the destination, with null as the second
     * argument.
     */
    override fun onAchievementClick(achievement: Achievement) {
        findNavController().navigateWithDirections(
            AchievementListFragmentDirections.toAchievement(achievement.typeId),
            null
        )
    }
}
