/*
 * Captures BillingManager as a Kodein type token, keeping its type at runtime.
 */
package com.garvedex.abook.presentation.main

import com.garvedex.abook.presentation.BillingManager

import org.kodein.di.TypeReference

class MainDiBindBillingManager : TypeReference<BillingManager>()
