/*
 * Creates a BillingManager tied to the MainActivity given at construction, for use as a Kodein
 * binding function.
 */
package com.garvedex.abook.presentation.main

import com.garvedex.abook.presentation.BillingManager
import org.kodein.di.bindings.NoArgBindingKodein

internal class BillingManagerProvider(private val activity: MainActivity) :
    Function1<NoArgBindingKodein<*>, BillingManager> {
    /**
     * The binding context is never consulted, and every call constructs a new BillingManager.
     */
    override fun invoke(noArgBindingKodein: NoArgBindingKodein<*>): BillingManager {
        return BillingManager(activity)
    }
}
