/*
 * Runs two or three suspending calls one after another on the IO dispatcher and merges their
 * BaseResult values into one result holding a Pair or Triple, or the first error found. The
 * invokeSuspend1 variants do the same for plain values without error handling, and combine applies
 * a two-argument function to a Pair.
 */
package com.garvedex.abook.core.presentation.network

import com.garvedex.core.remote.result.BaseResult
import com.garvedex.core.remote.result.ErrorResult
import com.garvedex.core.remote.result.SuccessResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Allows to handle to BaseResult
 */
suspend fun <A, B> invokeSuspend(
    getA: suspend () -> BaseResult<A>,
    getB: suspend () -> BaseResult<B>
): BaseResult<Pair<A, B>> = withContext(Dispatchers.IO) {
    // getB starts only after getA returns, and it runs even when getA failed; its result is then
    // discarded.
    val deferred1 = getA()
    val deferred2 = getB()

    Pair(deferred1, deferred2)
        .handle()
}

suspend fun <A, B, C> invokeSuspend(
    getA: suspend () -> BaseResult<A>,
    getB: suspend () -> BaseResult<B>,
    getC: suspend () -> BaseResult<C>
): BaseResult<Triple<A, B, C>> = withContext(Dispatchers.IO) {

    val deferred1 = getA()
    val deferred2 = getB()
    val deferred3 = getC()


    Triple(deferred1, deferred2, deferred3).handle()

}

fun <A, B> Pair<BaseResult<A>, BaseResult<B>>.handle(): BaseResult<Pair<A, B>> {
    val one = first
    val two = second
    // Errors are checked in order, so when both fail the first one wins; for example (Error x,
    // Error y) gives ErrorResult(x).
    return when {
        one is ErrorResult -> {
            ErrorResult(one.error)
        }
        two is ErrorResult -> {
            ErrorResult(two.error)
        }
        one is SuccessResult && two is SuccessResult -> {
            SuccessResult(Pair(one.data, two.data))
        }
        else -> {
            // Reached when a result is neither ErrorResult nor SuccessResult.
            throw NullPointerException()
        }
    }
}

fun <A, B, C> Triple<BaseResult<A>, BaseResult<B>, BaseResult<C>>.handle(): BaseResult<Triple<A, B, C>> {
    val one = first
    val two = second
    val three = third
    return when {
        one is ErrorResult -> {
            ErrorResult(one.error)
        }
        two is ErrorResult -> {
            ErrorResult(two.error)
        }
        three is ErrorResult -> {
            ErrorResult(three.error)
        }
        one is SuccessResult && two is SuccessResult && three is SuccessResult -> {
            SuccessResult(Triple(one.data, two.data, three.data))
        }
        else -> {
            throw NullPointerException()
        }
    }
}

suspend fun <A, B> invokeSuspend1(
    getA: suspend () -> A,
    getB: suspend () -> B,
): Pair<A, B> = withContext(Dispatchers.IO) {

    // There is no BaseResult wrapping here, so an exception from either call propagates out of
    // withContext to the caller.
    val data1 = getA()
    val data2 = getB()

    return@withContext Pair(data1, data2)
}

suspend fun <A, B, C> invokeSuspend1(
    getA: suspend () -> A,
    getB: suspend () -> B,
    getC: suspend () -> C
): Triple<A, B, C> = withContext(Dispatchers.IO) {

    val deferred1 = getA()
    val deferred2 = getB()
    val deferred3 = getC()

    return@withContext Triple(deferred1, deferred2, deferred3)
}

/**
 * Unpacks the pair into the mapper's two arguments; for example (2, 3).combine { a, b -> a + b }
 * gives 5.
 */
fun <A, B, C> Pair<A, B>.combine(mapper: (a: A, b: B) -> C): C {
    return mapper(first, second)
}
