/*
 * Where a book comes from, stored as an Int code.
 */
package com.ixdevia.abookpro.entities

import java.io.Serializable

enum class BookLocationType(val value: Int) : Serializable {
    APP_BOOK(0),
    MY_BOOK(1);

    companion object {
        /**
         * Maps 0 and 1; any other value throws NullPointerException.
         */
        fun valueOf(value: Int): BookLocationType {
            return when (value) {
                0 -> APP_BOOK
                1 -> MY_BOOK
                else -> throw NullPointerException("undefine value for BookLocationType")
            }
        }
    }
}
