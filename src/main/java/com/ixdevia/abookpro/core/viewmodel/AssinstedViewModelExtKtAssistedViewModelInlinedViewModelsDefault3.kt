/*
 * Zero-argument function object that calls v0_2.a with null, then throws NullPointerException if
 * that call returns.
 */
package com.ixdevia.abookpro.core.viewmodel

import androidx.fragment.app.v0_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class AssinstedViewModelExtKtAssistedViewModelInlinedViewModelsDefault3 protected constructor() :
    Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        // Null goes to v0_2.a first; the throw below runs only when this call returns normally.
        v0_2.a(null)
        throw NullPointerException()
    }
}
