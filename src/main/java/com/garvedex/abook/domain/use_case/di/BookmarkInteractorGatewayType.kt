/*
 * A second type token that captures the same IBookmarkGateway type as BookmarkGatewayType.
 */
package com.garvedex.abook.domain.use_case.di

import com.garvedex.abook.domain.use_case.gateway.IBookmarkGateway
import org.kodein.di.TypeReference

class BookmarkInteractorGatewayType : TypeReference<IBookmarkGateway>()
