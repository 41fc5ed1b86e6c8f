/*
 * Type token for the IBookRepository that SearchUseCase consumes; it captures the same generic
 * type as SetFavoriteStateBookRepositoryType.
 */
package com.garvedex.abook.domain.use_case.di

import com.garvedex.abook.source.storage.local.repository.book.IBookRepository
import org.kodein.di.TypeReference

class SearchUseCaseBookRepositoryType : TypeReference<IBookRepository>()
