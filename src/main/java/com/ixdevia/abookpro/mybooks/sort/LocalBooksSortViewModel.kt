/*
 * Holds the sort options as a state flow of divider and filter rows, with NEW selected at start,
 * and derives a flow of the type of the first selected filter row.
 */
package com.ixdevia.abookpro.mybooks.sort

import androidx.lifecycle.ViewModel
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.entities.sort.LocalBooksSortType
import com.ixdevia.abookpro.mybooks.sort.common.FilterItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class LocalBooksSortViewModel : ViewModel() {

    val items = MutableStateFlow(
        listOf(
            FilterItem.Divider(R.string.filter_date_title),
            FilterItem.Filter(LocalBooksSortType.NEW, isSelected = true),
            FilterItem.Filter(LocalBooksSortType.OLD, isSelected = false),

            FilterItem.Divider(R.string.filter_alphabet_title),
            FilterItem.Filter(LocalBooksSortType.ASC, isSelected = false),
            FilterItem.Filter(LocalBooksSortType.DESC, isSelected = false),
        )
    )

    /**
     * Each new list is mapped to the first selected filter's type. If no filter row is selected,
     * find gives null and filterNotNull drops it, so nothing is emitted. With the starting list,
     * the first value is NEW.
     */
    val selectedSortType = items.map {
        it.filterIsInstance<FilterItem.Filter>()
            .find(FilterItem.Filter::isSelected)?.type
    }.filterNotNull()
}
