/*
 * Captures SearchDetailRouter as a Kodein type token, keeping its generic type at runtime.
 */
package com.garvedex.abook.presentation.main

import com.garvedex.abook.presentation.search.detail.SearchDetailRouter

import org.kodein.di.TypeReference

class MainDiBindSearchDetailRouter : TypeReference<SearchDetailRouter>()
