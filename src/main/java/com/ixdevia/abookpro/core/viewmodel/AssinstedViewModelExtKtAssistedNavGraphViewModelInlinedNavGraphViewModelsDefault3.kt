/*
 * Function with no parameters whose invoke fails on each call with NullPointerException, so it
 * never supplies a result.
 */
package com.ixdevia.abookpro.core.viewmodel

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class AssinstedViewModelExtKtAssistedNavGraphViewModelInlinedNavGraphViewModelsDefault3 protected constructor() :
    Lambda<Any?>(0), Function0<Any?> {

    /**
     * Nothing runs before the throw, so a call has no side effects beyond the exception.
     */
    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
