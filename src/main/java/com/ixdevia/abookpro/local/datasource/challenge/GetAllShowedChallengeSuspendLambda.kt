// SuspendLambda is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ixdevia.abookpro.local.datasource.challenge

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * Coroutine body with a CoroutineScope receiver, hence arity 2 for the scope plus the
 * continuation.
 */
internal class GetAllShowedChallengeSuspendLambda(completion: Continuation<Any?>?) :
    SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Builds a fresh instance through create with p2 as its completion and runs it at once with a
     * successful Unit start value.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        (create(
            p1,
            p2
        ) as GetAllShowedChallengeSuspendLambda).invokeSuspend(Result.success(Unit))
        // The caller gets Unit whatever invokeSuspend yields.
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended: Any? = COROUTINE_SUSPENDED
        // Rethrows the exception if the body is resumed with a failed Result.
        result.getOrThrow()
        throw NullPointerException()
    }

    /**
     * The scope passed as value is dropped; only the completion is kept.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        GetAllShowedChallengeSuspendLambda(completion as Continuation<Any?>) as Continuation<Unit>

}
