/*
 * Parameterless function object: invoke passes null to v0_2.a and afterwards throws
 * NullPointerException, so no value returns.
 */
package com.ixdevia.abookpro.core.viewmodel

import androidx.fragment.app.v0_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class AssinstedViewModelExtKtAssistedViewModelInlinedViewModelsDefault4 protected constructor() :
    Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        // Order matters: v0_2.a runs with null before the throw, which is reached only if it
        // returns.
        v0_2.a(null)
        throw NullPointerException()
    }
}
