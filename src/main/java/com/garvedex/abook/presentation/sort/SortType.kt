/*
 * Lists the four sort orders, resolves their display labels for each filter flow, and converts
 * between the enum and lowercase text.
 */
package com.garvedex.abook.presentation.sort

import android.content.Context
import com.garvedex.abook.presentation.main.R
import java.util.Locale

enum class SortType {
    NEW, OLD, LOW, HIGH;

    /**
     * Returns null when context is null; LOW and HIGH also need a known flow, otherwise they yield
     * an empty string.
     */
    fun getSortTitle(context: Context?, navFlow: FilterNavFlow?): String? = when (this) {
        OLD -> context?.getString(R.string.sort_date_old)
        NEW -> context?.getString(R.string.sort_date_new)
        LOW -> when (navFlow) {
            FilterNavFlow.FEEDBACKS -> context?.getString(R.string.sort_rating_low)
            FilterNavFlow.MY_BOOKS -> context?.getString(R.string.sort_z_to_a)
            else -> ""
        }
        HIGH -> when (navFlow) {
            FilterNavFlow.FEEDBACKS -> context?.getString(R.string.sort_rating_high)
            FilterNavFlow.MY_BOOKS -> context?.getString(R.string.sort_a_to_z)
            else -> ""
        }
    }

    /**
     * Lowercase with a fixed locale, so HIGH becomes "high" on any device locale.
     */
    override fun toString(): String = super.toString().lowercase(Locale.ROOT)

    companion object {
        // Matching is case-insensitive, so toString output round-trips: "high" becomes HIGH. Any
        // other text throws NullPointerException instead of returning a value.
        fun fromChannel(channel: String) = when (channel.uppercase(Locale.ROOT)) {
            "LOW" -> LOW
            "NEW" -> NEW
            "OLD" -> OLD
            "HIGH" -> HIGH
            else -> throw NullPointerException("unresolved sort type")
        }
    }
}
