/*
 * Function with no parameters that calls v0_2.a with null, then throws NullPointerException, never
 * returning a value.
 */
package com.ixdevia.abookpro.core.viewmodel

import androidx.fragment.app.v0_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class AssinstedViewModelExtKtAssistedViewModelInlinedViewModelsDefault7 protected constructor() :
    Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        // v0_2.a receives null first; the following throw happens only if this call returns.
        v0_2.a(null)
        throw NullPointerException()
    }
}
