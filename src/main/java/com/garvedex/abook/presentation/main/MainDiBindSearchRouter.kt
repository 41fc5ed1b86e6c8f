/*
 * Captures SearchRouter as a Kodein type token, keeping its generic type at runtime.
 */
package com.garvedex.abook.presentation.main

import com.garvedex.abook.presentation.search.all.SearchRouter

import org.kodein.di.TypeReference

class MainDiBindSearchRouter : TypeReference<SearchRouter>()
