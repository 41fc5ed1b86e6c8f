/*
 * Declares the one method that fills an AchievementListFragment's injected members.
 */
package com.ixdevia.abookpro.challenges.achievements;

public interface AchievementListFragmentInjector {
    void injectAchievementListFragment(AchievementListFragment achievementListFragment);
}
