/*
 * Type token for looking up the IAuthorGateway binding in Kodein by its generic type.
 */
package com.garvedex.abook.domain.use_case.di

import com.garvedex.abook.domain.use_case.gateway.IAuthorGateway
import org.kodein.di.TypeReference

class AuthorGatewayType : TypeReference<IAuthorGateway>()
