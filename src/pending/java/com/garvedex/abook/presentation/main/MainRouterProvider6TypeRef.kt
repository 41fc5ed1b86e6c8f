/*
 * Captures MainRouter as the type key that MainRouterProvider6 looks up.
 */
package com.garvedex.abook.presentation.main

import org.kodein.di.TypeReference

class MainRouterProvider6TypeRef : TypeReference<MainRouter>()
