/*
 * Zero-argument function whose invoke hands null to v0_2.a, then throws NullPointerException once
 * that call completes.
 */
package com.ixdevia.abookpro.core.viewmodel

import androidx.fragment.app.v0_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class AssinstedViewModelExtKtAssistedViewModelInlinedViewModelsDefault5 protected constructor() :
    Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        // If v0_2.a throws for null, its exception escapes instead of the NullPointerException
        // below.
        v0_2.a(null)
        throw NullPointerException()
    }
}
