/*
 * Shows the onboarding pages in a ViewPager2 and feeds its adapter from pagesFlow on the
 * activity-scoped ReleaseOnboardingViewModel while the fragment is started. A page-change callback
 * swaps the next button's label and listener. The last page gets the understood text and a
 * FragmentClickListener, and every other page gets the next-page text and a PlayerClickListener.
 * The callback is registered in onViewCreated and unregistered in onDestroyView.
 */
package com.ixdevia.abookpro.onboarding.release.pages

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.bookinfo.dialogs.FragmentClickListener
import com.ixdevia.abookpro.bookinfo.dialogs.NavigationClickListener
import com.ixdevia.abookpro.bookinfo.player.PlayerClickListener
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.onboarding.databinding.FragmentOnboardingPagesBinding
import com.ixdevia.abookpro.onboarding.release.ReleaseOnboardingViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OnboardingPagesFragment : Hilt_OnboardingPagesFragment(R.layout.fragment_onboarding_pages) {
    private val bindingProperty = FragmentViewBindingProperty(
        this,
        FragmentOnboardingPagesBinding::class.java
    )

    internal val binding by bindingProperty

    internal val viewModel by activityViewModels<ReleaseOnboardingViewModel>()
    /**
     * The adapter is lazy, so it is created on first use and then shared by the pager, the page
     * callback and the list collector.
     */
    private val pageAdapterLazy = lazy { OnboardingPagesAdapter() }

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val pages = pageAdapterLazy.value.currentList

            // The indicator is hidden only when the list holds exactly one page (lastIndex 0). An
            // empty list gives lastIndex -1, so the indicator stays visible.
            binding.indicator.isVisible = pages.lastIndex != 0

            val nextText: String
            val nextListener: View.OnClickListener

            if (position == pages.lastIndex) {
                nextText = getString(R.string.understood)
                nextListener = FragmentClickListener(1, this@OnboardingPagesFragment)

            } else {
                nextText = getString(R.string.next_page)
                nextListener = PlayerClickListener(4, this@OnboardingPagesFragment)
            }

            binding.nextButton.apply {
                text = nextText
                setOnClickListener(nextListener)
            }
        }
    }

    override fun onDestroyView() {
        // This runs before super.onDestroyView, so the callback is detached from the pager first.
        binding.onboardingPager.unregisterOnPageChangeCallback(pageChangeListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            val pagerClickListener = PlayerClickListener(4, this@OnboardingPagesFragment)

            onboardingPager.apply {
                setOnClickListener(pagerClickListener)
                adapter = pageAdapterLazy.value

                // The indicator is attached after the adapter is set, so it follows this pager's
                // pages.
                indicator.setViewPager2(this)
                registerOnPageChangeCallback(pageChangeListener)
            }

            viewLifecycleOwner.lifecycleScope.launch {
                // Collection runs only while the fragment is at least STARTED, and it restarts
                // each time the fragment returns to that state.
                this@OnboardingPagesFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.pagesFlow.collectLatest {
                        // Spins until the fragment's view exists
                        while (this@OnboardingPagesFragment.view == null) {
                            continue
                        }
                        pageAdapterLazy.value.submitList(it)
                    }
                }
            }

            val closeListener =
                NavigationClickListener(4, this@OnboardingPagesFragment)

            closeButton.setOnClickListener(closeListener)
        }
    }
}
