/*
 * Declares the one method that fills an AchievementFragment's injected members.
 */
package com.ixdevia.abookpro.challenges.achievements;

public interface AchievementFragmentInjector {
    void injectAchievementFragment(AchievementFragment achievementFragment);
}
