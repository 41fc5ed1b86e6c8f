/*
 * Type token for looking up the IRegistrationGatewey binding in Kodein by its generic type.
 */
package com.garvedex.abook.domain.use_case.di

import com.garvedex.abook.domain.use_case.gateway.IRegistrationGatewey
import org.kodein.di.TypeReference

class RegistrationGatewayType : TypeReference<IRegistrationGatewey>()
