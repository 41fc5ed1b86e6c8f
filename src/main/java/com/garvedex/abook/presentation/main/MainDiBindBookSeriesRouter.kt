/*
 * Captures BookSeriesContract.Router as a Kodein type token, keeping its generic type at runtime.
 */
package com.garvedex.abook.presentation.main

import com.garvedex.abook.presentation.book_series.BookSeriesContract

import org.kodein.di.TypeReference

class MainDiBindBookSeriesRouter : TypeReference<BookSeriesContract.Router>()
