/*
 * Type token naming BookApi, which FavoriteBookRepositoryProvider uses for its Kodein lookup.
 */
package com.garvedex.abook.source.storage.remote.di

import com.garvedex.abook.source.storage.remote.api.BookApi

import org.kodein.di.TypeReference

class FavoriteBookRepositoryProviderTypeReference : TypeReference<BookApi>()
