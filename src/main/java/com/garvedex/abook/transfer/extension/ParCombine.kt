/*
 * Runs two or three result-producing actions through runAsyncPair or runAsyncTriple and merges
 * their finished results into one result holding a Pair or Triple of the values. A failure is
 * rebuilt with its message and cause so that it takes the tuple type. An exception thrown during
 * the merge goes through logError.
 */
package com.garvedex.abook.transfer.extension

import com.garvedex.abook.transfer.coroutines.runAsyncPair
import com.garvedex.abook.transfer.coroutines.runAsyncTriple
import result.Result2 as TransferResult

// Runs the actions concurrently; the first failure in argument order wins.
suspend fun <A : Any?, B : Any?> parCombine(block: suspend () -> TransferResult<A>, other: suspend () -> TransferResult<B>): TransferResult<Pair<A, B>> {
    return runAsyncPair(block to other)
            .let { (block1, block2) ->
                try {
                    // Failures are checked in argument order, so if both actions fail, the first
                    // one's message and cause are returned. For example, Success(1) with
                    // Failure("x") gives Failure("x").
                    when {
                        block1 is TransferResult.Failure -> TransferResult.Failure(block1.message, block1.cause)
                        block2 is TransferResult.Failure -> TransferResult.Failure(block2.message, block2.cause)
                        // Combining needs both results to be Success, and a result that is neither
                        // Failure nor Success reaches the fallback, which gives a general error
                        // with no cause.
                        block1 is TransferResult.Success && block2 is TransferResult.Success -> TransferResult.success(block1.value to block2.value)
                        else -> TransferResult.generalError("Failure happened while combining transforms", null)
                    }
                } catch (exception: Exception) {
                    TransferResult.logError(exception)
                }
            }
}

suspend fun <A : Any?, B : Any?, C : Any?> parCombine(block: suspend () -> TransferResult<A>, other: suspend () -> TransferResult<B>, third: suspend () -> TransferResult<C>): TransferResult<Triple<A, B, C>> {
    return runAsyncTriple(Triple(block, other, third))
            .let { (block1, block2, block3) ->
                try {
                    // Uses the same order as the pair form, so the first of the three failures in
                    // argument order is returned.
                    when {
                        block1 is TransferResult.Failure -> TransferResult.Failure(block1.message, block1.cause)
                        block2 is TransferResult.Failure -> TransferResult.Failure(block2.message, block2.cause)
                        block3 is TransferResult.Failure -> TransferResult.Failure(block3.message, block3.cause)
                        block1 is TransferResult.Success && block2 is TransferResult.Success && block3 is TransferResult.Success ->
                            TransferResult.success(Triple(block1.value, block2.value, block3.value))
                        else -> TransferResult.generalError("Failure happened while combining transforms", null)
                    }
                } catch (exception: Exception) {
                    TransferResult.logError(exception)
                }
            }
}
