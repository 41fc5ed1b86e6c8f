/*
 * Type token for looking up the SearchRepository class in Kodein by its concrete type.
 */
package com.garvedex.abook.domain.use_case.di

import com.garvedex.abook.source.storage.remote.repository.search.SearchRepository
import org.kodein.di.TypeReference

class SearchRepositoryType : TypeReference<SearchRepository>()
