/*
 * Captures MainRouter as a Kodein type token, keeping its type at runtime.
 */
package com.garvedex.abook.presentation.main

import org.kodein.di.TypeReference

class MainDiProviderRouter6 : TypeReference<MainRouter>()
