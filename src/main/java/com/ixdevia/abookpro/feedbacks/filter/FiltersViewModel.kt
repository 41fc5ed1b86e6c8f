/*
 * Holds the feedback filter list as a state flow: a date divider and a rating divider, each
 * followed by two sort options, with none selected at start. Selecting a sort type replaces the
 * whole list so that observers get a new value.
 */
package com.ixdevia.abookpro.feedbacks.filter

import androidx.lifecycle.ViewModel

import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.entities.sort.FeedbackSortType
import com.ixdevia.abookpro.feedbacks.filter.common.FilterItem

import kotlinx.coroutines.flow.MutableStateFlow

class FiltersViewModel : ViewModel() {

    val filters = MutableStateFlow(
        listOf(
            FilterItem.DividerItem(
                R.string.feedbacks_filter_date
            ),
            FilterItem.SortFilterItem(
                FeedbackSortType.NEW, false
            ),
            FilterItem.SortFilterItem(
                FeedbackSortType.OLD, false
            ),
            FilterItem.DividerItem(
                R.string.feedbacks_filter_rating
            ),
            FilterItem.SortFilterItem(
                FeedbackSortType.HIGH, false
            ),
            FilterItem.SortFilterItem(
                FeedbackSortType.LOW, false
            ),
        )
    )

    /**
     * Marks only the matching sort item as selected and clears all others, so at most one is
     * checked, and passes dividers through unchanged. If the new list equals the current one, for
     * example when the already selected type is chosen again, the state flow emits nothing.
     */
    fun selectSortType(type: FeedbackSortType) {
        filters.value = filters.value.map {
            if (it is FilterItem.SortFilterItem) {
                val isSelected = it.sortType == type
                return@map FilterItem.SortFilterItem(it.sortType, isSelected)
            }
            return@map it
        }
    }
}
