/*
 * Holds the genre item list and a focus position, and combines them into the centred item, which
 * stays null until both are set. Both setters write their flows inside viewModelScope coroutines,
 * so an update lands after the call returns rather than during it.
 */
package com.ixdevia.abookpro.onboarding.start

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.compose.ui.geometry.Offset as GenreItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class StartOnboardingViewModel : ViewModel() {

    val items = MutableStateFlow<List<GenreItem>?>(null)
    val itemsFlow = items.asStateFlow()

    private val focusPosition = MutableStateFlow<Int?>(null)

    /**
     * Recomputed whenever either flow changes, and started eagerly so it stays current before
     * anything collects it. Example: setFocusPosition(3) stores 2, so this emits items[2].
     */
    val centeredItem: StateFlow<GenreItem?> = itemsFlow.combine(focusPosition.asStateFlow()) { items, position ->
        if (position != null && items != null) {
            items[position]
        } else {
            null
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun setState(centres: List<GenreItem>) {
        viewModelScope.launch {
            items.value = centres
        }
    }

    // The incoming position is one ahead of the list index.
    fun setFocusPosition(position: Int?) {
        viewModelScope.launch {
            if (position != null) {
                focusPosition.value = position - 1
            } else {
                focusPosition.value = null
            }
        }
    }
}
