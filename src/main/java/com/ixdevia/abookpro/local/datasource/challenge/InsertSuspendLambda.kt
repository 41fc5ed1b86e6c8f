// SuspendLambda is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ixdevia.abookpro.local.datasource.challenge

import com.ixdevia.abookpro.local.data.challenge.ShowedChallengeLocal
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * Coroutine body with a CoroutineScope receiver that carries the list of ShowedChallengeLocal it
 * was built with.
 */
internal class InsertSuspendLambda(
    val challenges: List<ShowedChallengeLocal>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * A fresh instance is made through create, with p2 as completion, and started with a
     * successful Unit result.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        (create(p1, p2) as InsertSuspendLambda).invokeSuspend(Result.success(Unit))
        throw NullPointerException()
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        // A failed Result given on resumption is rethrown here.
        result.getOrThrow()
        throw NullPointerException()
    }

    /**
     * The same challenges list reference goes to the new instance, so every fresh run sees the
     * list this one was built with; the scope in value is ignored.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        InsertSuspendLambda(challenges, completion as Continuation<Any?>) as Continuation<Unit>

}
