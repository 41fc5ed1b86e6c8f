/*
 * Assembles a MainViewModelFactory for a Kodein binding by resolving four collaborators from the
 * direct container: AppSharedSettings, ProfileUsecase, Analytics and BillingManager, each fetched
 * by its type reference with no tag. Arguments are evaluated left to right, so a missing binding
 * stops construction at the first absent dependency, and later lookups never run.
 */
package com.garvedex.abook.presentation.main

import com.garvedex.abook.analytics.Analytics
import com.garvedex.abook.core.utils.AppSharedSettings
import com.garvedex.abook.domain.use_case.interactor.profile.ProfileUsecase
import com.garvedex.abook.presentation.BillingManager
import org.kodein.di.DKodein
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object MainViewModelFactoryProvider : Function1<NoArgBindingKodein<*>, MainViewModelFactory> {
    override operator fun invoke(noArgBindingKodein: NoArgBindingKodein<*>): MainViewModelFactory = run {
        // Casting to DKodeinAware throws if the binding context does not implement it, before any
        // dependency is looked up.
        val directKodein: DKodein = (noArgBindingKodein as DKodeinAware).dkodein
        MainViewModelFactory(directKodein.Instance(TT(AppSharedSettingsTypeRef()), null) as AppSharedSettings, directKodein.Instance(TT(ProfileUsecaseTypeRef()), null) as ProfileUsecase, directKodein.Instance(TT(AnalyticsTypeRef()), null) as Analytics, directKodein.Instance(TT(BillingManagerTypeRef()), null) as BillingManager)
    }
}
