/*
 * Maps sort orders to lowercase text and back, ignoring case on input.
 */
package com.garvedex.abook.domain.entity.sort

import java.util.Locale

enum class SortTypeDomain {
    NEW,
    OLD,
    LOW,
    HIGH;

    override fun toString(): String {
        return super.toString().lowercase(Locale.ROOT)
    }

    companion object {
        /**
         * Uppercases with the root locale, so "high" and "High" both give HIGH; any other text
         * throws NullPointerException.
         */
        fun fromChannel(channel: String): SortTypeDomain {
            return when (channel.uppercase(Locale.ROOT)) {
                "NEW" -> NEW
                "LOW" -> LOW
                "OLD" -> OLD
                "HIGH" -> HIGH
                else -> throw NullPointerException("unresolved sort type")
            }
        }
    }
}
