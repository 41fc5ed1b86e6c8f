/*
 * Type token for the IBookRepository that SetFavoriteStateUseCase consumes; it captures the same
 * generic type as SearchUseCaseBookRepositoryType.
 */
package com.garvedex.abook.domain.use_case.di

import com.garvedex.abook.source.storage.local.repository.book.IBookRepository
import org.kodein.di.TypeReference

class SetFavoriteStateBookRepositoryType : TypeReference<IBookRepository>()
