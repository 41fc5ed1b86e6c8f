/*
 * Captures Analytics as a Kodein type reference for keying binding lookups.
 */
package com.garvedex.abook.presentation.main

import com.garvedex.abook.analytics.Analytics
import org.kodein.di.TypeReference

class AnalyticsTypeRef : TypeReference<Analytics>()
