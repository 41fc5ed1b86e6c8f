/*
 * Type token for looking up the IReaderGateway binding in Kodein by its generic type.
 */
package com.garvedex.abook.domain.use_case.di

import com.garvedex.abook.domain.use_case.gateway.IReaderGateway
import org.kodein.di.TypeReference

class ReaderGatewayType : TypeReference<IReaderGateway>()
