/*
 * Links a book id to a category id, stamped with the creation time in epoch milliseconds.
 */
package com.ixdevia.abookpro.local.data.categories

import java.util.Calendar

data class BookWithCategory(
    var bookId: Long = -1L,
    var categoryId: Long = -1L,
    var timeCreated: Long = Calendar.getInstance().timeInMillis
)
