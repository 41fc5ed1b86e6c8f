/*
 * Type token naming BookApi, which BookRepositoryProvider uses to resolve its dependency.
 */
package com.garvedex.abook.source.storage.remote.di

import com.garvedex.abook.source.storage.remote.api.BookApi

import org.kodein.di.TypeReference

class BookRepositoryProviderTypeReference : TypeReference<BookApi>()
