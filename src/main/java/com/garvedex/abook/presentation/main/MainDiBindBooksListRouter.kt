/*
 * Captures BooksListContract.Router as a Kodein type token, keeping its generic type at runtime.
 */
package com.garvedex.abook.presentation.main

import com.garvedex.abook.presentation.booksList.BooksListContract

import org.kodein.di.TypeReference

class MainDiBindBooksListRouter : TypeReference<BooksListContract.Router>()
