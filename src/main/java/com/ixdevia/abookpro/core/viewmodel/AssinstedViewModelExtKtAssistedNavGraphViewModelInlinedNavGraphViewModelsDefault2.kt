/*
 * Zero-argument function object; every call to invoke throws NullPointerException before any value
 * could be returned.
 */
package com.ixdevia.abookpro.core.viewmodel

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * The constructor takes no arguments and Lambda is given arity 0 to match Function0.
 */
class AssinstedViewModelExtKtAssistedNavGraphViewModelInlinedNavGraphViewModelsDefault2 protected constructor() :
    Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
