/*
 * Builds a NotificationsInteractor from two untagged Kodein lookups, the notification gateway and
 * the Android Resources, in that order. The constructor therefore needs both bindings to resolve.
 */
package com.garvedex.abook.domain.use_case.di

import com.garvedex.abook.domain.use_case.interactor.notifications.NotificationsInteractor
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object NotificationsInteractorProvider : (NoArgBindingKodein<*>) -> NotificationsInteractor {
    override fun invoke(binding: NoArgBindingKodein<*>): NotificationsInteractor {
        return NotificationsInteractor(
            binding.dkodein.Instance(TT(NotificationGatewayType()), null),
            binding.dkodein.Instance(TT(ResourcesType()), null)
        )
    }
}
