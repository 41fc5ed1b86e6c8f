/*
 * Zero-argument function whose invoke throws NullPointerException on each call and never returns a
 * value normally.
 */
package com.ixdevia.abookpro.core.viewmodel

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class AssinstedViewModelExtKtAssistedViewModel5 protected constructor() :
    Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
