/*
 * Captures MainRouter as the type key that MainRouterProvider3 looks up.
 */
package com.garvedex.abook.presentation.main

import org.kodein.di.TypeReference

class MainRouterProvider3TypeRef : TypeReference<MainRouter>()
