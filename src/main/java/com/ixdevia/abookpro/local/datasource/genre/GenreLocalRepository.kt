/*
 * Wraps a GenreDao, kept public so that getGenres in this package reads through it.
 */
package com.ixdevia.abookpro.local.datasource.genre

class GenreLocalRepository(val genreDao: GenreDao) : GenreTypes
