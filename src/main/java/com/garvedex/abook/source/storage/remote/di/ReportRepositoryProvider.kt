/*
 * Wraps the untagged ReportApi resolved from Kodein in a ReportRepository, as a no-argument
 * binding function.
 */
package com.garvedex.abook.source.storage.remote.di

import com.garvedex.abook.source.storage.remote.repository.report.ReportRepository

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object ReportRepositoryProvider : (NoArgBindingKodein<Any>) -> ReportRepository {
    override fun invoke(provider: NoArgBindingKodein<Any>): ReportRepository {
        // The lookup throws if no ReportApi is bound without a tag.
        return ReportRepository(provider.dkodein.Instance(TT(ReportRepositoryProviderTypeReference()), null))
    }
}
