package com.ixdevia.abookpro.onboarding.release.group;

/**
 * Injector interface for {@link OnboardingGroupsFragment}.
 */
public interface GroupsInjector {
    /**
     * generatedComponent is cast to this type in onAttach, and a component of another type throws
     * ClassCastException.
     */
    void inject();
}
