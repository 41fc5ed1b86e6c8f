/*
 * Stands in for firebase-sessions' clock (TimeProvider) under the name the shrinker left it
 * (androidx.compose.foundation.gestures.n_2 is one).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package com.google.firebase.sessions

typealias s_2 = TimeProvider
