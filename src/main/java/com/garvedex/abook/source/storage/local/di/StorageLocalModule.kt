package com.garvedex.abook.source.storage.local.di

/**
 * Names that tell the main and IO dispatcher bindings apart.
 */
const val MAIN_DISPATCHER = "Main"
const val IO_DISPATCHER = "IO"
