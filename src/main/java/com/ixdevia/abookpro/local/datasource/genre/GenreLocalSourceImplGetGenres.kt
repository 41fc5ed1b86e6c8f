/*
 * Runs getAllGenres on the repository's DAO in one suspend call and maps each row to a Genre,
 * keeping their order; an empty result gives an empty list.
 */
package com.ixdevia.abookpro.local.datasource.genre

import com.ixdevia.abookpro.entities.Genre
import app.data.mapper.toGenre

internal suspend fun getGenres(repository: GenreLocalRepository): List<Genre> =
    repository.genreDao.getAllGenres().map { it.toGenre() }
