/*
 * Captures AppSharedSettings as a Kodein type token, keeping its type at runtime.
 */
package com.garvedex.abook.presentation.main

import com.garvedex.abook.core.utils.AppSharedSettings

import org.kodein.di.TypeReference

class MainSpecialAppSettings : TypeReference<AppSharedSettings>()
