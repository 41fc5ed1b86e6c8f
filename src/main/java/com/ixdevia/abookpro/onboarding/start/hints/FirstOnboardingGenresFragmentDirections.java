/*
 * Provides the one navigation action from the genres hint to the books hint; the private
 * constructor keeps the class a holder of static factories.
 */
package com.ixdevia.abookpro.onboarding.start.hints;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixdevia.abookpro.R;

/**
 * Directions from the genres hint: the books hint.
 */
public final class FirstOnboardingGenresFragmentDirections {
    private FirstOnboardingGenresFragmentDirections() {
    }

    public static NavDirections actionFirstOnboardingGenresFragment2ToFirstOnboardingBooksFragment3() {
        return new ActionOnlyNavDirections(R.id.action_firstOnboardingGenresFragment2_to_firstOnboardingBooksFragment3);
    }
}
