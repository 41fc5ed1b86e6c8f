/*
 * Hilt_FirstOnboardingSelectionsFragment casts its component to this and calls inject on first
 * attach.
 */
package com.ixdevia.abookpro.onboarding.start.hints;

public interface SelectionsFragmentInjector {
    void inject();
}
