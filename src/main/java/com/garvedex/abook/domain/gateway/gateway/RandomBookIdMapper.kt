/*
 * Takes a remote book response's id, which may be null.
 */
package com.garvedex.abook.domain.gateway.gateway

import com.garvedex.abook.source.storage.remote.data.response.BookResponse

internal val RandomBookIdMapper: ((BookResponse) -> Long?) = { it.id }
