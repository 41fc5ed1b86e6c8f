/*
 * Captures MainRouter as the type key that MainRouterProvider2 looks up.
 */
package com.garvedex.abook.presentation.main

import org.kodein.di.TypeReference

class MainRouterProvider2TypeRef : TypeReference<MainRouter>()
