/*
 * Resolves a MainRouter for a binding function by casting the binding context to DKodeinAware to
 * reach the direct container, then fetching the MainRouter binding keyed by
 * MainRouterProvider2TypeRef.
 */
package com.garvedex.abook.presentation.main

import org.kodein.di.DKodein
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object MainRouterProvider2 : Function1<NoArgBindingKodein<*>, MainRouter> {
    override operator fun invoke(noArgBindingKodein: NoArgBindingKodein<*>): MainRouter = run {
        val directKodein: DKodein = (noArgBindingKodein as DKodeinAware).dkodein
        // A null tag selects the MainRouter binding registered without a tag.
        directKodein.Instance(TT(MainRouterProvider2TypeRef()), null) as MainRouter
    }
}
