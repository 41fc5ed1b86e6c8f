/*
 * Caps how many genres a user may select on the genre screen.
 */
@file:JvmName("ChooseGenresViewModelKt")

package com.garvedex.abook.featurechallenge.presentation.screens.choose_genress

const val MAX_SELECTED_GENRES_COUNT = 3
