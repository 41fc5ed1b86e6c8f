package com.ixdevia.abookpro.challenges.challengestatistic;

import android.view.View;

import kotlin.reflect.KProperty;

/**
 * Keeps no state, so one instance can serve any number of views.
 */
public final class ChallengeStatisticClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // Only reads the fragment's delegated properties; no other action.
        KProperty<Object>[] properties = ChallengeStatisticFragment.delegatedProperties;
    }
}
