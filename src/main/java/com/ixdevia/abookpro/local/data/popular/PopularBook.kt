/*
 * Links a book id to its popular-list position number.
 */
package com.ixdevia.abookpro.local.data.popular

class PopularBook(
    var bookId: Long = -1,
    var popularPosition: Int = 0
)
