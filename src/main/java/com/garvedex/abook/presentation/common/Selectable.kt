/*
 * Contract for holders that expose selection-library item details for their row.
 */
package com.garvedex.abook.presentation.common

import androidx.recyclerview.selection.ItemDetailsLookup

interface Selectable<T> {
    fun getItemDetails(): ItemDetailsLookup.ItemDetails<T>
}
