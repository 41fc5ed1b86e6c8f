/*
 * Argumentless function object whose invoke throws NullPointerException on each call, leaving
 * nothing for callers to use.
 */
package com.ixdevia.abookpro.core.viewmodel

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Lambda receives arity 0 to agree with Function0's single parameterless invoke.
 */
class AssinstedViewModelExtKtAssistedActivityViewModelInlinedActivityViewModelsDefault3 protected constructor() :
    Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
