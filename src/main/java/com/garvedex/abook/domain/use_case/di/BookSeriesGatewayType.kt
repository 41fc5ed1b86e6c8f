/*
 * Type token for looking up the IBookSeriesGateway binding in Kodein by its generic type.
 */
package com.garvedex.abook.domain.use_case.di

import com.garvedex.abook.domain.use_case.gateway.IBookSeriesGateway
import org.kodein.di.TypeReference

class BookSeriesGatewayType : TypeReference<IBookSeriesGateway>()
