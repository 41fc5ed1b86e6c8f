package com.garvedex.abook.core.utils.paging

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter

fun CombinedLoadStates.isLoading() = refresh is LoadState.Loading

/**
 * An ItemsNotFoundException in any of refresh, append or prepend counts as empty; other load
 * errors do not.
 */
fun CombinedLoadStates.isEmpty() = (append is LoadState.Error && (append as LoadState.Error).error is ItemsNotFoundException)
        || (refresh is LoadState.Error && (refresh as LoadState.Error).error is ItemsNotFoundException)
        || (prepend is LoadState.Error && (prepend as LoadState.Error).error is ItemsNotFoundException)


/**
 * A load error other than ItemsNotFoundException still counts as loaded here.
 */
fun CombinedLoadStates.isLoaded() = !isLoading() && !isEmpty()

/**
 * The items the PagingData already holds: all of a static one's, or the pages that cachedIn has
 * loaded so far. One straight from a Pager holds none until collected.
 */
fun <T : Any> PagingData<T>.toList(): List<T> {
    return object : PagingDataPresenter<T>(cachedPagingData = this) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) = Unit
    }.snapshot().items
}

fun <T : Any> PagingData<T>.isEmpty() = toList().isEmpty()
