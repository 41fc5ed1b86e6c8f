/*
 * Static-only factories for the profile's navigation. The three id-only actions take no arguments.
 * toAchievement wraps the achievement type id, exactly as AchievementListFragmentDirections does.
 */
package com.ixdevia.abookpro.challenges.profile;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixdevia.abookpro.R;

/**
 * Directions from the profile screen (action ids in the main navigation graph).
 */
public final class ProfileFragmentDirections {
    private ProfileFragmentDirections() {
    }

    public static NavDirections toChoseGenres() {
        return new ActionOnlyNavDirections(R.id.toChoseGenres);
    }

    public static NavDirections toGenres() {
        return new ActionOnlyNavDirections(R.id.toGenres);
    }

    public static NavDirections toAchievements() {
        return new ActionOnlyNavDirections(R.id.toAchievements);
    }

    /**
     * Any int is passed through without a check.
     */
    public static ToAchievementDirections toAchievement(int achievementTypeId) {
        return new ToAchievementDirections(achievementTypeId);
    }
}
