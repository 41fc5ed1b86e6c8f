/*
 * Argumentless function object; every call to invoke throws NullPointerException and performs no
 * other work.
 */
package com.ixdevia.abookpro.core.viewmodel

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class AssinstedViewModelExtKtAssistedViewModelInlinedViewModelsDefault6 protected constructor() :
    Lambda<Any?>(0), Function0<Any?> {

    /**
     * The throw is the whole body, so invoking has no side effects besides the exception.
     */
    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
