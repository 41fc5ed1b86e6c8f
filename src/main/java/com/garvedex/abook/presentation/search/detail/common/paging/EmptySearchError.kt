/*
 * Signals that a later page of search results came back empty.
 */
package com.garvedex.abook.presentation.search.detail.common.paging

class EmptySearchError : Throwable()
