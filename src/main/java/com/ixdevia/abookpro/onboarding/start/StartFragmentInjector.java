package com.ixdevia.abookpro.onboarding.start;

/**
 * Injector interface for {@link StartOnboardingFragment}.
 */
public interface StartFragmentInjector {
    /**
     * generatedComponent is cast to this type in onAttach, and a component of another type throws
     * ClassCastException.
     */
    void inject();
}
