/*
 * Lists the onboarding groups that ReleaseOnboardingViewModel provides and wires up the screen's
 * close and show buttons. The view binding and the NavController are resolved from the fragment on
 * demand. The adapter is created once per fragment instance, the first time it is read.
 * onViewCreated attaches the adapter, then starts a coroutine tied to the view's lifecycle that
 * forwards each pageTitles emission to it.
 */
package com.ixdevia.abookpro.onboarding.release.group

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.bookinfo.dialogs.ClickHandler
import com.ixdevia.abookpro.bookinfo.portrait.views.ActionClickListener
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.onboarding.databinding.FragmentOnboardingGroupsBinding
import com.ixdevia.abookpro.onboarding.release.ReleaseOnboardingViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OnboardingGroupsFragment :
    Hilt_OnboardingGroupsFragment(R.layout.fragment_onboarding_groups) {

    val navigatorLazy = lazy {
        NavHostFragment.findNavController(this)
    }

    val bindingProperty = FragmentViewBindingProperty(this, FragmentOnboardingGroupsBinding::class.java)
    val binding by bindingProperty

    val groupAdapter = lazy {
        OnboardingGroupAdapter()
    }

    /**
     * Scoped to the activity, so this fragment shares the same view model instance and state with
     * the activity's other fragments.
     */
    val viewModel by activityViewModels<ReleaseOnboardingViewModel>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        binding.groupsList.adapter = groupAdapter.value
        val pageTitles = viewModel.pageTitles
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It is cancelled on stop and
            // starts again on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels handling of an earlier emission when a new one arrives, so
                // the last list emitted is the one shown.
                pageTitles.collectLatest { pages ->
                    while (this@OnboardingGroupsFragment.view == null) {
                        // Spins until this fragment field is set.
                    }
                    groupAdapter.value.submitList(pages)
                }
            }
        }
        // closeButton is nullable in the binding, so no listener is set when the inflated layout
        // lacks that view.
        binding.closeButton?.setOnClickListener(ActionClickListener(2, this))
        binding.showButton.setOnClickListener(ClickHandler(5, this))
    }
}
