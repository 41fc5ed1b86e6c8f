/*
 * Wraps the captured MainActivity in a new MainRouter each time Kodein calls it, without using the
 * simple no-argument binding context it receives.
 */
package com.garvedex.abook.presentation.main

import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class MainRouterSingleton(
    private val activity: MainActivity
) : Function1<NoArgSimpleBindingKodein, MainRouter> {
    override operator fun invoke(noArgSimpleBindingKodein: NoArgSimpleBindingKodein): MainRouter =
        MainRouter(activity)
}
