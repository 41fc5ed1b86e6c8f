package com.ixdevia.abookpro.onboarding.release.pages;

/**
 * Injector interface for {@link OnboardingPagesFragment}.
 */
public interface PagesInjector {
    /**
     * generatedComponent is cast to this type in onAttach, and a component of another type throws
     * ClassCastException.
     */
    void inject();
}
