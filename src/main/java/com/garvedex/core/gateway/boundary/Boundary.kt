package com.garvedex.core.gateway.boundary

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.garvedex.networkmanager.NetworkManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Paged list over the local rows; when they run out, fetch loads the next server page (offset =
 * rows stored, as count tells) into the local store, whose query then shows it.
 */
fun <K : Any, T : Any> DataSource.Factory<K, T>.toLiveData(
    networkManager: NetworkManager,
    pageSize: Int,
    count: suspend () -> Int?,
    fetch: suspend (offset: Int, pageSize: Int) -> Unit
): LiveData<PagedList<T>> {
    val config = PagedList.Config.Builder()
        .setEnablePlaceholders(false)
        .setPageSize(pageSize).build()
    return LivePagedListBuilder(this, config)
        .setBoundaryCallback(object : PagedList.BoundaryCallback<T>() {
            override fun onZeroItemsLoaded() {
                CoroutineScope(Dispatchers.IO).launch { fetch(0, pageSize) }
            }

            override fun onItemAtEndLoaded(itemAtEnd: T) {
                CoroutineScope(Dispatchers.IO).launch { fetch(count() ?: 0, pageSize) }
            }
        })
        .build()
}

fun <K : Any, T : Any> DataSource.Factory<K, T>.toLiveData(
    networkManager: NetworkManager,
    pageSize: Int,
    count: suspend () -> Int?,
    fetch: suspend (offset: Int) -> Unit
): LiveData<PagedList<T>> = toLiveData(networkManager, pageSize, count) { offset, _ -> fetch(offset) }
