/*
 * Represents one result category as either no items or a list of items.
 */
package com.garvedex.abook.presentation.search.all

sealed class SearchState<out T> {

    /**
     * With out T and Nothing, this single object fits every element type.
     */
    object EmptyContent : SearchState<Nothing>()

    data class Content<T>(
        val data: List<T>
    ) : SearchState<T>()

    companion object
}
