/*
 * Holds a static one-entry list of onboarding pages, whose single page pairs a drawable resource
 * with a default OnboardingGroup.
 */
package com.ixdevia.abookpro.onboarding.release.pages;

import com.ixdevia.abookpro.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class OnboardingGroups {

    public static final List<OnboardingPage> groups = CollectionsKt.listOf(
            new OnboardingPage(R.drawable.ic_achievement_unavailable, new OnboardingGroup())
    );
}
