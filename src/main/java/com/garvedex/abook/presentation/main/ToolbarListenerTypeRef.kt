/*
 * Captures ToolbarListener as a Kodein type reference for keying binding lookups.
 */
package com.garvedex.abook.presentation.main

import com.garvedex.abook.presentation.ToolbarListener
import org.kodein.di.TypeReference

class ToolbarListenerTypeRef : TypeReference<ToolbarListener>()
