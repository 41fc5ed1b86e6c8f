/*
 * Type token naming BookApi, which BookmarkRepositoryProvider uses to resolve the repository's
 * API.
 */
package com.garvedex.abook.source.storage.remote.di

import com.garvedex.abook.source.storage.remote.api.BookApi

import org.kodein.di.TypeReference

class BookmarkRepositoryProviderTypeReference : TypeReference<BookApi>()
