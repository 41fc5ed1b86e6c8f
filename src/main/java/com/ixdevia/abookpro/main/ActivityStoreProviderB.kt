/*
 * Exposes the activity's view model store as a function, looked up each call.
 */
package com.ixdevia.abookpro.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityStoreProviderB(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = activity.viewModelStore
}
