/*
 * Hilt_FirstOnboardingSettingsFragment casts its component to this and calls inject on first
 * attach.
 */
package com.ixdevia.abookpro.onboarding.start.hints;

public interface SettingsFragmentInjector {
    void inject();
}
