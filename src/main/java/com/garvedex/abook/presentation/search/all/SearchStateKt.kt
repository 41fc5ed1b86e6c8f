/*
 * Only non-empty lists become Content, so Content built here never holds an empty list.
 */
package com.garvedex.abook.presentation.search.all

fun <T> SearchState.Companion.wrapResult(data: List<T>): SearchState<T> =
    if (data.isNotEmpty()) SearchState.Content(data) else SearchState.EmptyContent
