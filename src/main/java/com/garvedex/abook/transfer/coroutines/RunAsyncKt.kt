/*
 * Runs two or three suspend lambdas concurrently and returns their results in argument order as a
 * Pair or Triple.
 */
package com.garvedex.abook.transfer.coroutines

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun <A, B> runAsyncPair(pair: Pair<suspend () -> A, suspend () -> B>): Pair<A, B> = coroutineScope {
    val a = async { pair.first() }
    val b = async { pair.second() }
    // If either child throws, coroutineScope cancels the other and rethrows the exception.
    Pair(a.await(), b.await())
}

suspend fun <A, B, C> runAsyncTriple(triple: Triple<suspend () -> A, suspend () -> B, suspend () -> C>):
        Triple<A, B, C> = coroutineScope {
    val a = async { triple.first() }
    val b = async { triple.second() }
    val c = async { triple.third() }
    Triple(a.await(), b.await(), c.await())
}
