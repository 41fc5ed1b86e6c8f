/*
 * Supplies view model creation extras to callers, returning the activity's defaults.
 */
package com.ixdevia.abookpro.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityExtrasProvider(
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val extrasProducer: (() -> CreationExtras)? = null
        // The extras are read at each call, not captured when this object is built.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
