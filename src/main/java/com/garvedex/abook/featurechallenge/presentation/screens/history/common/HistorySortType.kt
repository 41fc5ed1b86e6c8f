/*
 * Names the four history sort modes; HistoryArgs parcels one by its name.
 */
package com.garvedex.abook.featurechallenge.presentation.screens.history.common

enum class HistorySortType {
    WIN,
    GENRE,
    ALL,
    COMPLETED
}
