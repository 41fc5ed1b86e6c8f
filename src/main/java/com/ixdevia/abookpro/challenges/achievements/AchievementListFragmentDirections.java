package com.ixdevia.abookpro.challenges.achievements;

import com.ixdevia.abookpro.challenges.profile.ToAchievementDirections;

/**
 * Directions from the achievement list: one achievement, by its type id.
 */
public final class AchievementListFragmentDirections {
    private AchievementListFragmentDirections() {
    }

    public static ToAchievementDirections toAchievement(int achievementTypeId) {
        return new ToAchievementDirections(achievementTypeId);
    }
}
