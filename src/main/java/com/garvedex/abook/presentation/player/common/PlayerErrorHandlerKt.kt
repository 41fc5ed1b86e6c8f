/*
 * Holds the pause in milliseconds between the re-prepare attempts made by PlayerErrorHandler.
 */
@file:JvmName("PlayerErrorHandlerKt")

package com.garvedex.abook.presentation.player.common

const val RETRY_INTERVAL = 1500L
