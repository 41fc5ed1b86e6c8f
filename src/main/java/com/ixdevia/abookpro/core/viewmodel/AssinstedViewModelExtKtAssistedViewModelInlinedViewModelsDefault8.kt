/*
 * Zero-argument function object whose invoke passes null to v0_2.a and then ends with
 * NullPointerException.
 */
package com.ixdevia.abookpro.core.viewmodel

import androidx.fragment.app.v0_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class AssinstedViewModelExtKtAssistedViewModelInlinedViewModelsDefault8 protected constructor() :
    Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        // Any exception from v0_2.a with a null argument propagates before the throw below is
        // reached.
        v0_2.a(null)
        throw NullPointerException()
    }
}
