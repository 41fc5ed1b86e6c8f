/*
 * A zero-arity Lambda that is also a one-argument function; invoke ignores its argument and
 * returns null on every call, because the exception it throws is always caught.
 */
package com.ixdevia.abookpro.core.livedata

import kotlin.jvm.internal.Lambda

class SafeMapLambda protected constructor() : Lambda<Any?>(0),
    Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        try {
            throw NullPointerException()
        } catch (e: Throwable) {
            // Any failure while mapping yields null
            return null
        }
    }
}
