/*
 * Captures AppSharedSettings too, the same type as MainSpecialAppSettings does.
 */
package com.garvedex.abook.presentation.main

import com.garvedex.abook.core.utils.AppSharedSettings

import org.kodein.di.TypeReference

class MainSpecialAppSettings2 : TypeReference<AppSharedSettings>()
