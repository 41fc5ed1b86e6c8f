/*
 * Source of a book report, automatic or by the user, with Int codes.
 */
package com.ixdevia.abookpro.entities

enum class BookReportType(val value: Int) {
    AUTO(0),
    BY_USER(1)
}
