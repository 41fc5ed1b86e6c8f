/*
 * Argumentless function object; every call to invoke throws NullPointerException, returning
 * nothing to the caller.
 */
package com.ixdevia.abookpro.core.viewmodel

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Lambda gets arity 0 to agree with the parameterless invoke of Function0.
 */
class AssinstedViewModelExtKtAssistedViewModelInlinedViewModelsDefault12 protected constructor() :
    Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
