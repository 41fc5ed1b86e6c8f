@file:JvmName("ExtensionsKt")

package com.ixdevia.abookpro.core.paging

import androidx.paging.PagingDataAdapter
import kotlinx.coroutines.flow.Flow

/** True while the list is neither (re)loading nor holding any item: the empty message shows. */
fun PagingDataAdapter<*, *>.emptyStateFlow(): Flow<Boolean> = EmptyStateFlow(loadStateFlow, this)

/** True once the list is not (re)loading, or already holds items: the list shows instead of the loading view. */
fun PagingDataAdapter<*, *>.loadingStateFlow(): Flow<Boolean> = LoadingStateFlow(loadStateFlow, this)

val PagingDataAdapter<*, *>.isCompleted: Flow<Boolean>
    get() = loadingStateFlow()
