/*
 * Maps each presentation SortType to its domain counterpart one to one.
 */
package com.garvedex.abook.presentation.sort

import com.garvedex.abook.domain.entity.sort.SortTypeDomain

fun SortType.toDomain() = when (this) {
    SortType.NEW -> SortTypeDomain.NEW
    SortType.OLD -> SortTypeDomain.OLD
    SortType.LOW -> SortTypeDomain.LOW
    SortType.HIGH -> SortTypeDomain.HIGH
}
