/*
 * Hands strategies the book and bookmark gateways they read from, through one parameter.
 */
package com.garvedex.abook.domain.use_case.interactor.book.player_strategy

import com.garvedex.abook.domain.use_case.gateway.IBookGateway
import com.garvedex.abook.domain.use_case.gateway.IBookmarkGateway

interface GatewayProvider {
    val bookGateway: IBookGateway
    val bookmarkGateway: IBookmarkGateway
}
