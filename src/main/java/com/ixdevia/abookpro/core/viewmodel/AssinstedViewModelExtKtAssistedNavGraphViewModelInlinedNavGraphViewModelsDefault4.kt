/*
 * Parameterless function object whose invoke throws NullPointerException on every call and returns
 * nothing.
 */
package com.ixdevia.abookpro.core.viewmodel

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Arity 0 handed to Lambda corresponds to Function0's argumentless invoke.
 */
class AssinstedViewModelExtKtAssistedNavGraphViewModelInlinedNavGraphViewModelsDefault4 protected constructor() :
    Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
