/*
 * Type token for looking up the IProfileGateway binding in Kodein by its generic type.
 */
package com.garvedex.abook.domain.use_case.di

import com.garvedex.abook.domain.use_case.gateway.IProfileGateway
import org.kodein.di.TypeReference

class ProfileGatewayType: TypeReference<IProfileGateway>()
