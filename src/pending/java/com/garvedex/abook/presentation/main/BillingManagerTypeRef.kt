/*
 * Captures BillingManager as the type key that MainViewModelFactoryProvider resolves by.
 */
package com.garvedex.abook.presentation.main

import com.garvedex.abook.presentation.BillingManager
import org.kodein.di.TypeReference

class BillingManagerTypeRef : TypeReference<BillingManager>()
