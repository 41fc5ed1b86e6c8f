/*
 * Type token for looking up the GenreUseCase binding in Kodein by its type.
 */
package com.garvedex.abook.domain.use_case.di

import com.garvedex.abook.domain.use_case.interactor.genre.GenreUseCase
import org.kodein.di.TypeReference

class GenreUseCaseType :TypeReference<GenreUseCase>()
