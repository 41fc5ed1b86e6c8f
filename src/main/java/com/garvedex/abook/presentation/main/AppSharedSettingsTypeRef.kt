/*
 * Captures AppSharedSettings as a Kodein type reference for keying binding lookups.
 */
package com.garvedex.abook.presentation.main

import com.garvedex.abook.core.utils.AppSharedSettings
import org.kodein.di.TypeReference

class AppSharedSettingsTypeRef : TypeReference<AppSharedSettings>()
