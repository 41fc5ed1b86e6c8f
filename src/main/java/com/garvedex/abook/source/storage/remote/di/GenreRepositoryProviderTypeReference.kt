/*
 * Type token naming GenreApi, which GenreRepositoryProvider uses to resolve its dependency.
 */
package com.garvedex.abook.source.storage.remote.di

import com.garvedex.abook.source.storage.remote.api.GenreApi

import org.kodein.di.TypeReference

class GenreRepositoryProviderTypeReference : TypeReference<GenreApi>()
