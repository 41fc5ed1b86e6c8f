// ContinuationImpl is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ixdevia.abookpro.local.datasource.clear

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Suspend-call state with a null completion passed to ContinuationImpl; the constructor is
 * protected.
 */
internal class ClearLocalDataContinuation protected constructor() : ContinuationImpl(null) {
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the Result given on resumption, boxed into Any?, in the result field.
        this.result = result
        throw NullPointerException()
    }
}
