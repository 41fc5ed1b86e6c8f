/*
 * Shortcuts testing a BookLocationType against APP_BOOK or MY_BOOK.
 */
@file:JvmName("BookLocationTypeKt")

package com.ixdevia.abookpro.entities

fun BookLocationType.isAppBook(): Boolean {
    return this == BookLocationType.APP_BOOK
}

fun BookLocationType.isMyBook(): Boolean {
    return this == BookLocationType.MY_BOOK
}
