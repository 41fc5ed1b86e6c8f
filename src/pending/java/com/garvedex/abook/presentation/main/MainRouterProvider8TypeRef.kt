/*
 * Captures MainRouter as the type key that MainRouterProvider8 looks up.
 */
package com.garvedex.abook.presentation.main

import org.kodein.di.TypeReference

class MainRouterProvider8TypeRef : TypeReference<MainRouter>()
