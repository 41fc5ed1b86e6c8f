/*
 * Parameterless function object: invoke calls v0_2.a with null, then throws NullPointerException,
 * so callers receive nothing.
 */
package com.ixdevia.abookpro.core.viewmodel

import androidx.fragment.app.v0_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class AssinstedViewModelExtKtAssistedViewModelInlinedViewModelsDefault9 protected constructor() :
    Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        // Null is passed to v0_2.a before throwing; the throw runs only once this call returns
        // normally.
        v0_2.a(null)
        throw NullPointerException()
    }
}
