/*
 * Zero-argument function object; invoke throws NullPointerException on every call, so nothing is
 * ever returned.
 */
package com.ixdevia.abookpro.core.viewmodel

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class AssinstedViewModelExtKtAssistedViewModelInlinedViewModelsDefault10 protected constructor() :
    Lambda<Any?>(0), Function0<Any?> {

    /**
     * The throw is the only statement, so a call has no effect besides the exception.
     */
    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
