/*
 * Hilt_FirstOnboardingSearchFragment casts its component to this and calls inject on first attach.
 */
package com.ixdevia.abookpro.onboarding.start.hints;

public interface SearchFragmentInjector {
    void inject();
}
