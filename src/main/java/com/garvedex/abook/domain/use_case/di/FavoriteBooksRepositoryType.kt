/*
 * Type token for looking up the FavoriteBooksRepository class in Kodein by its concrete type
 * rather than an interface.
 */
package com.garvedex.abook.domain.use_case.di

import com.garvedex.abook.source.storage.remote.repository.favorite_books.FavoriteBooksRepository
import org.kodein.di.TypeReference

class FavoriteBooksRepositoryType : TypeReference<FavoriteBooksRepository>()
