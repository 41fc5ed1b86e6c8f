/*
 * Models the rows of the sort list: a filter row keyed by its sort type's ordinal, and a
 * never-selected divider keyed by its title string id.
 */
package com.ixdevia.abookpro.mybooks.sort.common

import androidx.annotation.StringRes
import com.ixdevia.abookpro.entities.sort.LocalBooksSortType

sealed class FilterItem(
    open val isSelected: Boolean,
    val itemKey: Int
) {

    data class Filter(
        val type: LocalBooksSortType,
        override val isSelected: Boolean
    ) : FilterItem(isSelected, type.ordinal)

    data class Divider(
        @StringRes val titleId: Int
    ) : FilterItem(false, titleId)
}
