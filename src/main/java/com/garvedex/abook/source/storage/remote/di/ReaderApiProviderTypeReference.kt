/*
 * Type token naming Retrofit, which ReaderApiProvider uses for its Kodein lookup.
 */
package com.garvedex.abook.source.storage.remote.di

import org.kodein.di.TypeReference

import retrofit2.Retrofit

class ReaderApiProviderTypeReference : TypeReference<Retrofit>()
