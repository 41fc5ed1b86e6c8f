/*
 * Type token naming ReaderApi, which ReaderRepositoryProvider uses to resolve its dependency.
 */
package com.garvedex.abook.source.storage.remote.di

import com.garvedex.abook.source.storage.remote.api.ReaderApi

import org.kodein.di.TypeReference

class ReaderRepositoryProviderTypeReference : TypeReference<ReaderApi>()
