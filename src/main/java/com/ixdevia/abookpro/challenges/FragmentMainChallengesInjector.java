/*
 * Declares the one method that fills a FragmentMainChallenges's injected members.
 */
package com.ixdevia.abookpro.challenges;

public interface FragmentMainChallengesInjector {
    void injectFragmentMainChallenges(FragmentMainChallenges fragmentMainChallenges);
}
