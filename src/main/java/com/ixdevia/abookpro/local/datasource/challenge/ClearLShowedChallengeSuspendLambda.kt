// SuspendLambda is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ixdevia.abookpro.local.datasource.challenge

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * Coroutine body run with a CoroutineScope receiver; the arity 2 given to SuspendLambda counts the
 * scope and the continuation, matching Function2.
 */
internal class ClearLShowedChallengeSuspendLambda(
    completion: Continuation<Any?>?
) : SuspendLambda(
    2, completion
), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Each call goes through create, so a fresh instance tied to p2 as its completion runs the
     * body, and it starts with a successful Unit result.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        (create(
            p1, p2
        ) as ClearLShowedChallengeSuspendLambda).invokeSuspend(
            Result.success(
                Unit
            )
        )
        throw NullPointerException()
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        // When the coroutine is resumed with a failed Result, this rethrows that exception inside
        // the body.
        result.getOrThrow()
        throw NullPointerException()
    }

    /**
     * The value argument, which is the scope from invoke, is ignored; the new instance holds
     * nothing but its completion.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ClearLShowedChallengeSuspendLambda(
            completion as Continuation<Any?>
        ) as Continuation<Unit>
    }
}
