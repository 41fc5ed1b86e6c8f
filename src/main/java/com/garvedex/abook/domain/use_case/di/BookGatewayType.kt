/*
 * Type token for looking up the IBookGateway binding in Kodein by its generic type.
 */
package com.garvedex.abook.domain.use_case.di

import com.garvedex.abook.domain.use_case.gateway.IBookGateway
import org.kodein.di.TypeReference

class BookGatewayType : TypeReference<IBookGateway>()
