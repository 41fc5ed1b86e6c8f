/*
 * Hands Kodein the MainActivity captured at construction, returning that same activity on every
 * call and ignoring the binding context.
 */
package com.garvedex.abook.presentation.main

import org.kodein.di.bindings.NoArgBindingKodein

internal class MainActivityProvider(private val activity: MainActivity) :
    Function1<NoArgBindingKodein<*>, MainActivity> {
    override fun invoke(noArgBindingKodein: NoArgBindingKodein<*>): MainActivity {
        return activity
    }
}
