/*
 * A zero-argument function object whose invoke always throws NullPointerException instead of
 * returning a value.
 */
package com.ixdevia.abookpro.domain.interactors.onboarding

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class OnboardingInteractorImplShouldShowOnboardingCombine2 protected constructor() : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        throw NullPointerException()
    }
}
