package com.ixdevia.abookpro.core.viewmodel

import com.google.android.play.core.appupdate.p_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class AssinstedViewModelExtKtAssistedNavGraphViewModelInlinedNavGraphViewModelsDefault1 protected constructor() :
    Lambda<Any?>(0), Function0<Any?> {

    /**
     * Passes null to p_2.w first; the throw runs only if that call returns.
     */
    override fun invoke(): Any? {
        p_2.w(null)
        throw NullPointerException()
    }
}
