/*
 * Models the filter rows as a closed set of two kinds, dividers and sort options. Each row has a
 * selection flag and a typeId used to match rows between lists. Both kinds compare by value, so
 * list diffing and state flow equality work on contents.
 */
package com.ixdevia.abookpro.feedbacks.filter.common

import androidx.annotation.StringRes
import com.ixdevia.abookpro.entities.sort.FeedbackSortType

sealed class FilterItem(open val isSelected: Boolean, val typeId: Int) {

    /**
     * Never selected. Its typeId is the title string resource id, and its equality and hash use
     * only that id.
     */
    class DividerItem(@StringRes val titleId: Int) : FilterItem(false, titleId) {

        override fun toString(): String = "Divider(titleId=$titleId)"

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is DividerItem) {
                return false
            }
            return titleId == other.titleId
        }

        override fun hashCode(): Int = titleId
    }

    /**
     * typeId is the sort type's ordinal, so it stays the same whether or not the item is selected.
     * Equality needs both sortType and isSelected to match.
     */
    class SortFilterItem(val sortType: FeedbackSortType, override val isSelected: Boolean) :
        FilterItem(isSelected, sortType.ordinal) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is SortFilterItem) {
                return false
            }
            if (sortType != other.sortType) {
                return false
            }
            return isSelected == other.isSelected
        }

        override fun hashCode(): Int = sortType.hashCode() * 31 + if (isSelected) 1 else 0

        override fun toString(): String = "Filter(type=$sortType, isSelected=$isSelected)"
    }
}
