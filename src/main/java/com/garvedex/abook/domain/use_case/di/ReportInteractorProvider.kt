/*
 * Builds a ReportInteractor for Kodein by resolving an IReportGateway from the container running
 * this provider and passing it to the constructor.
 */
package com.garvedex.abook.domain.use_case.di

import com.garvedex.abook.domain.use_case.gateway.IReportGateway
import com.garvedex.abook.domain.use_case.interactor.report.ReportInteractor
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object ReportInteractorProvider : (NoArgBindingKodein<*>) -> ReportInteractor {
    override fun invoke(b: NoArgBindingKodein<*>): ReportInteractor {
    // Kodein looks this up by the interface type, so an IReportGateway binding must exist in the
    // same container.
    val gateway: IReportGateway = b.instance()
        return ReportInteractor(gateway)
    }
}
