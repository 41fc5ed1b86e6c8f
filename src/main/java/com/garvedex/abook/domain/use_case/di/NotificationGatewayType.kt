/*
 * Type token for looking up the INotificationGateway binding in Kodein by its generic type.
 */
package com.garvedex.abook.domain.use_case.di

import com.garvedex.abook.domain.use_case.gateway.INotificationGateway
import org.kodein.di.TypeReference

class NotificationGatewayType : TypeReference<INotificationGateway>()
