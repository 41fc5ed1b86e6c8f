package com.ixdevia.abookpro.core.viewmodel

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class AssinstedViewModelExtKtAssistedNavGraphViewModelInlinedNavGraphViewModelsDefault1 protected constructor() :
    Lambda<Any?>(0), Function0<Any?> {

    /**
     * Passes null to NavHostFragment.findNavController first; the throw runs only if that call returns.
     */
    override fun invoke(): Any? {
        NavHostFragment.findNavController(null as Fragment)
        throw NullPointerException()
    }
}
