/*
 * Type token for the IBookSeriesRepository interface, which keeps its exact type for Kodein
 * bindings and lookups.
 */
package com.garvedex.abook.source.storage.remote.di

import com.garvedex.abook.source.storage.remote.repository.book_series.IBookSeriesRepository

import org.kodein.di.TypeReference

class IBookSeriesRepositoryTypeReference : TypeReference<IBookSeriesRepository> ()
