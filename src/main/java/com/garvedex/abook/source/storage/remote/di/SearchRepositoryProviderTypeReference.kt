/*
 * Type token naming SearchApi, which SearchRepositoryProvider uses to resolve its dependency.
 */
package com.garvedex.abook.source.storage.remote.di

import com.garvedex.abook.source.storage.remote.api.SearchApi

import org.kodein.di.TypeReference

class SearchRepositoryProviderTypeReference : TypeReference<SearchApi>()
