/*
 * Four feedback sort orders that print in lowercase and parse back from a string in any letter
 * case; an unrecognised string throws NullPointerException rather than returning null.
 */
package com.ixdevia.abookpro.entities.sort

enum class FeedbackSortType {
    NEW,
    OLD,
    LOW,
    HIGH;

    override fun toString(): String {
        return super.toString().lowercase()
    }

    companion object {
        fun fromChannel(channel: String): FeedbackSortType =
            when (  channel.uppercase()) {
                "NEW" -> NEW
                "OLD" -> OLD
                "LOW" -> LOW
                "HIGH" -> HIGH
                else -> throw NullPointerException("unresolved sort type")
            }
    }
}
