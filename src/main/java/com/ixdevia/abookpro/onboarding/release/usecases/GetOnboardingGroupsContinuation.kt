/*
 * Extends the coroutine library's internal ContinuationImpl, reached by suppressing visibility
 * checks; invokeSuspend stores the resumed result in the public result field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ixdevia.abookpro.onboarding.release.usecases

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class GetOnboardingGroupsContinuation protected constructor() : ContinuationImpl(null) {
    var result: Any? = null
    
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        throw NullPointerException()
    }
}
