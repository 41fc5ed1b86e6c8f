/*
 * Declares separate phone and tablet callbacks for a clicked book series.
 */
package com.garvedex.abook.presentation.book_series.common

import com.garvedex.abook.domain.entity.errors.BookSeries

interface BookSeriesClickListener {
    fun onBookSeriesClickPhone(series: BookSeries)
    fun onBookSeriesClickTablet(series: BookSeries)
}
