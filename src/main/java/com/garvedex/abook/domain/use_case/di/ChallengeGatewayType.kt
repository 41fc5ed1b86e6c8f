/*
 * Type token for looking up the IChallengeGateway binding in Kodein by its generic type.
 */
package com.garvedex.abook.domain.use_case.di

import com.garvedex.abook.domain.use_case.gateway.IChallengeGateway
import org.kodein.di.TypeReference

class ChallengeGatewayType : TypeReference<IChallengeGateway>()
