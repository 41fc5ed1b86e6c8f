/*
 * Links one book to one category by id, with its creation time in epoch milliseconds; -1 ids mean
 * unset.
 */
package com.garvedex.abook.source.storage.local.data.categories

import java.util.Calendar
import java.util.UUID

/**
 * Masking the UUID bits with Long.MAX_VALUE clears the sign bit, so generated ids are never
 * negative.
 */
data class BookWithCategory(
    var bookId: Long = -1,
    var categoryId: Long = -1,
    var id: Long = UUID.randomUUID().mostSignificantBits and Long.MAX_VALUE,
    var timeCreated: Long = Calendar.getInstance().timeInMillis
)
