/*
 * Provides the one navigation action from the profile hint to the genres hint; the private
 * constructor keeps the class a holder of static factories.
 */
package com.ixdevia.abookpro.onboarding.start.hints;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixdevia.abookpro.R;

/**
 * Directions from the profile hint: the genres hint.
 */
public final class FirstOnboardingProfileFragmentDirections {
    private FirstOnboardingProfileFragmentDirections() {
    }

    public static NavDirections actionFirstOnboardingProfileFragment3ToFirstOnboardingGenresFragment2() {
        return new ActionOnlyNavDirections(R.id.action_firstOnboardingProfileFragment3_to_firstOnboardingGenresFragment2);
    }
}
