/*
 * Provides a Kodein module named PlayerModule that declares no bindings.
 */
package com.garvedex.abook.presentation.player.di

import org.kodein.di.Kodein

object PlayerModule {

    fun get() = Kodein.Module("PlayerModule") {

    }

}
