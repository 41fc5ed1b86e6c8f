/*
 * Type token for looking up the IBookmarkGateway binding in Kodein by its generic type.
 */
package com.garvedex.abook.domain.use_case.di

import com.garvedex.abook.domain.use_case.gateway.IBookmarkGateway
import org.kodein.di.TypeReference

class BookmarkGatewayType : TypeReference<IBookmarkGateway>()
