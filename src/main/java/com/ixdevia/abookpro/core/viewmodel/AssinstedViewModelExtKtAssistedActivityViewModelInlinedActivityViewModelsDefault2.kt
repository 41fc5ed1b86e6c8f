/*
 * Zero-argument function whose invoke never returns normally: every call throws
 * NullPointerException straight away.
 */
package com.ixdevia.abookpro.core.viewmodel

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class AssinstedViewModelExtKtAssistedActivityViewModelInlinedActivityViewModelsDefault2 protected constructor() :
    Lambda<Any?>(0), Function0<Any?> {

    /**
     * The declared Any? result type is never produced, because the throw is the body's only
     * statement.
     */
    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
