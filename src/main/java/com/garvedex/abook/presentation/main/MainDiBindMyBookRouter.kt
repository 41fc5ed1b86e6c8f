/*
 * Captures MyBookRouter as a Kodein type token, keeping its generic type at runtime.
 */
package com.garvedex.abook.presentation.main

import com.garvedex.abook.presentation.mybooks.presentation.booklist.MyBookRouter

import org.kodein.di.TypeReference

class MainDiBindMyBookRouter : TypeReference<MyBookRouter>()
