/*
 * Captures GenresContract.Router as a Kodein type token, keeping its generic type at runtime.
 */
package com.garvedex.abook.presentation.main

import com.garvedex.abook.presentation.genres.GenresContract

import org.kodein.di.TypeReference

class MainDiBindGenresRouter : TypeReference<GenresContract.Router>()
