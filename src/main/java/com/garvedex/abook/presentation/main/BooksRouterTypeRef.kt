/*
 * Captures BooksContract.Router as a Kodein type reference, keeping the nested interface type.
 */
package com.garvedex.abook.presentation.main

import com.garvedex.abook.presentation.books.BooksContract
import org.kodein.di.TypeReference

class BooksRouterTypeRef : TypeReference<BooksContract.Router>()
