/*
 * Book categories with fixed numeric ids; valueOf(Long) finds a category by its id.
 */
package com.ixdevia.abookpro.entities

import java.io.Serializable

enum class BookCategory(val id: Long) : Serializable {
    READING(1),
    DOWNLOADED(2),
    SHOWED(3),
    TOP(4),
    LATEST(5),
    POPULAR(6),
    FAVORITE(7),
    DOWNLOADING(8),
    LISTENING(9),
    RATING(10)
    ;

    companion object {
        /**
         * Checks every entry in turn; an id with no match, such as 11, gives null.
         */
        fun valueOf(value: Long): BookCategory? {
            for (category in BookCategory.values()) {
                if (category.id == value) {
                    return category
                }
            }
            return null
        }
    }
}
