/*
 * Builds the one navigation action from the start onboarding screen to the favourite-genres
 * chooser.
 */
package com.ixdevia.abookpro.onboarding.start;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixdevia.abookpro.R;

/**
 * Directions from the start onboarding screen: the favourite-genres chooser.
 */
public final class StartOnboardingFragmentDirections {
    private StartOnboardingFragmentDirections() {
    }

    public static NavDirections chooseFavoriteGenres() {
        // ActionOnlyNavDirections carries just the action id, with no arguments.
        return new ActionOnlyNavDirections(R.id.chooseFavoriteGenres);
    }
}
