/*
 * Declares the no-argument injection call that the statistic base fragment makes on its component
 * after first attach.
 */
package com.ixdevia.abookpro.challenges.challengestatistic;

public interface ChallengeStatisticInjector {
    void injectChallengeStatistic();
}
