/*
 * Captures MainRouter as the type key that MainRouterProvider9 looks up.
 */
package com.garvedex.abook.presentation.main

import org.kodein.di.TypeReference

class MainRouterProvider9TypeRef : TypeReference<MainRouter>()
