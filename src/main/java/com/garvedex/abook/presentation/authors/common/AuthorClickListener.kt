/*
 * Callback through which a clicked author row reports its name and id.
 */
package com.garvedex.abook.presentation.authors.common

interface AuthorClickListener {
    fun onClick(authorName: String, authorId: Long)
}
