package com.ixdevia.abookpro.repository.onboarding;

import com.ixdevia.abookpro.local.datasource.onboarding.OnboardingDatastoreImpl$special$$inlined$map$1;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowKt__ErrorsKt$catch$$inlined$unsafeFlow$1;

import result.Result2;

/**
 * Repository for managing onboarding data.
 */
public interface OnboardingRepository {
    Object completeOnboarding(Continuation<? super Result2<Unit>> $completion);

    /**
     * The stream is built with the catch operator, so upstream errors are intercepted inside the
     * flow.
     */
    FlowKt__ErrorsKt$catch$$inlined$unsafeFlow$1 observeOnboardingErrors();

    /**
     * Marks one onboarding entry by key, whereas completeOnboarding takes no key.
     */
    Object setOnboardingValue(String key, Continuation<? super Result2<Unit>> $completion);

    OnboardingDatastoreImpl$special$$inlined$map$1 observeOnboarding();
}
