/*
 * Turns -1, the id ChallengeInfoUI.getEmpty uses for an empty challenge, into null; other values
 * pass through.
 */
package com.garvedex.abook.featurechallenge.presentation.common

fun Long.orNull(): Long?{
    return if (this == -1L) null else this
}
