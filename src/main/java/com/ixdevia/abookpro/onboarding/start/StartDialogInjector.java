package com.ixdevia.abookpro.onboarding.start;

/**
 * Injector interface for {@link StartOnboardingDialog}.
 */
public interface StartDialogInjector {
    /**
     * generatedComponent is cast to this type in onAttach, and a component of another type throws
     * ClassCastException.
     */
    void inject();
}
