package com.ixdevia.abookpro.onboarding.start.hints

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * Base of the hint pages that point at a tab of the bottom bar: a fragment with its hint layout.
 */
abstract class OnboardingHintsTooltipBaseFragment(@LayoutRes contentLayoutId: Int = 0) : Fragment(contentLayoutId)
