/*
 * Function object with no parameters; each call to invoke ends in NullPointerException, so no
 * caller receives a result.
 */
package com.ixdevia.abookpro.core.viewmodel

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Arity 0 passed to Lambda matches the argumentless invoke required by Function0.
 */
class AssinstedViewModelExtKtAssistedActivityViewModelInlinedActivityViewModelsDefault1 protected constructor() :
    Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
