/*
 * Fixed book categories, each mapped to a stable numeric id.
 */
package com.garvedex.abook.source.storage.local.data.categories

enum class BookCategory(val id: Long) {
    READING(1),
    DOWNLOADED(2),
    SHOWED(3),
    TOP(4),
    LATEST(5),
    POPULAR(6);
}
