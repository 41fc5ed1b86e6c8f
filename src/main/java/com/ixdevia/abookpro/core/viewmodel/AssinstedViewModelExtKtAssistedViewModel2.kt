/*
 * Zero-argument function object whose invoke returns null on every call and does nothing else.
 */
package com.ixdevia.abookpro.core.viewmodel

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class AssinstedViewModelExtKtAssistedViewModel2 protected constructor() :
    Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return null
    }
}
