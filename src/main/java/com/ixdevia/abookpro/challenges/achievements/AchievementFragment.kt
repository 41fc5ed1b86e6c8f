/*
 * Shows one achievement, chosen by the achievementTypeId nav argument, and keeps its title,
 * description, image, level and progress views in step with the view model's achievement flow. The
 * view model is built on first access through the injected assisted factory, and Hilt injects that
 * factory before onViewCreated reads viewModel. onStart and onStop show and hide the shared
 * toolbar, so it is visible only while this screen is started. After the collection coroutine is
 * launched, onViewCreated asks the view model to change the achievement's view status.
 */
package com.ixdevia.abookpro.challenges.achievements

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import app.analytics.AnalyticsManager
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.challenges.databinding.FragmentAchievementBinding
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.core.viewmodel.assistedViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import toolbar.ToolbarListener

@AndroidEntryPoint
class AchievementFragment :
    Hilt_AchievementFragment(R.layout.fragment_achievement) {

    private val binding by FragmentViewBindingProperty(this, FragmentAchievementBinding::class.java)

    // nav args.
    private val navArgs by navArgs<AchievementFragmentArgs>()

    // view models.
    private val viewModel: AchievementViewModel by assistedViewModel {
        // Runs lazily on the first read of viewModel, and navArgs reads the fragment's arguments,
        // so this must not run before they are set.
        factory.create(navArgs.achievementTypeId)
    }

    // injected properties.
    @Inject
    lateinit var factory: AchievementViewModel.AssistedFactory

    @Inject
    lateinit var assistedFactory: AnalyticsManager

    @Inject
    lateinit var toolbarListener: ToolbarListener

    override fun onStart() {
        super.onStart()
        toolbarListener.showToolbar()
        toolbarListener.showToolbarMenu()
    }

    override fun onStop() {
        super.onStop()
        toolbarListener.hideToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super.
        super.onViewCreated(view, savedInstanceState)

        // collect the achievements.
        val achievementFlow = viewModel.achievement.filterNotNull()
        // Collection is tied to the view's lifecycle, so it stops with the view and starts again
        // each time the fragment returns to STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Null emissions are removed above, so every value handled here is a real
                // achievement whose fields rewrite the bound views.
                achievementFlow.collectLatest {
                    // wait until the fragment's view exists.
                    while (this@AchievementFragment.view == null) {}

                    // handle possible progress.
                    val isProgress = (it.currentLevel > 0)

                    // title and description.
                    binding.tvTitle.text = it.name
                    binding.tvDescription.text = it.description

                    // fallback image for unavailable achievements.
                    val placeholder = ContextCompat
                        .getDrawable(requireContext(), R.drawable.ic_achievement_unavailable)
                    // The fallback drawable is set ahead of imageUrl below, which is an empty
                    // string while the achievement is still at level 0.
                    binding.image.fallback = placeholder

                    // progress.
                    val imageUrl = when (isProgress) {
                        // current progress available.
                        true -> it.imageUrl

                        // progress not available yet.
                        false -> {
                            // Only achievements still at level 0 take this branch and get the
                            // unavailable progress colour.
                            binding.progressBar.setIndicatorColor(
                                binding.root.context.getColor(R.color.unavailable_achievement_progress)
                            )

                            ""
                        }
                    }
                    binding.image.imageUrl = imageUrl

                    // current progress bar.
                    binding.progressBar.progress = it.progress.toInt()

                    // progress properties.
                    binding.progressBar.visibility =
                        if (it.progress.toInt() == 100) View.GONE
                        else View.VISIBLE

                    // current level.
                    binding.tvCurrentLevel.visibility =
                        if (!isProgress) View.GONE
                        else View.VISIBLE
                    // The text is set even when the label is hidden for level 0.
                    binding.tvCurrentLevel.text = "${it.currentLevel}"

                    // progress description.
                    val progressDescription = it.totalUnitCountByLevel
                        .entries
                        .firstOrNull { entry ->
                            entry.key.toInt() == it.currentLevel + 1
                        }
                        ?.value
                        ?.let { totalUnitCount ->
                            binding.root.context.getString(
                                R.string.achievement_progress_description,
                                it.currentUnitCount,
                                totalUnitCount,
                            )
                        }

                    // If no entry matches the next level, tvProgress keeps whatever text it
                    // already had.
                    if (progressDescription != null) {
                        binding.tvProgress.text = progressDescription
                    }
                }
            }
        }

        // update the achievement's view status.
        viewModel.changeAchievementViewStatus()
    }
}
