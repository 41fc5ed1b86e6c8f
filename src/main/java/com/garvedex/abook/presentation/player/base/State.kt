/*
 * Integer lifecycle states for a source. The source-only IntDef State annotation lets lint
 * restrict annotated values to these four.
 */
package com.garvedex.abook.presentation.player.base

import androidx.annotation.IntDef

const val STATE_CREATED = 1
const val STATE_INITIALIZING = 2
const val STATE_INITIALIZED = 3
const val STATE_ERROR = 4

@IntDef(
    STATE_CREATED, STATE_INITIALIZING, STATE_INITIALIZED, STATE_ERROR
)
@Retention(AnnotationRetention.SOURCE)
annotation class State
