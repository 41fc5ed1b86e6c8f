package com.ixdevia.abookpro.onboarding.release;

/**
 * Injector interface for {@link OnboardingBottomSheet}.
 */
public interface BottomSheetInjector {
    /**
     * generatedComponent is cast to this type in onAttach, and a component of another type throws
     * ClassCastException.
     */
    void inject();
}
