/*
 * Zero-argument function object; each invoke throws NullPointerException instead of supplying a
 * value to its caller.
 */
package com.ixdevia.abookpro.core.viewmodel

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class AssinstedViewModelExtKtAssistedViewModel1 protected constructor() :
    Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
