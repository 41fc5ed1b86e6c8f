/*
 * Publishes the fetched books through a Ref shared with whoever built the task, then caches them
 * locally; a remote failure ends the block before the Ref is touched.
 */
package com.garvedex.abook.domain.gateway.gateway

import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.gateway.common.mapper.local.toBookLocal
import com.garvedex.core.remote.mapDataIfSuccess

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that fetches books by [ids] from the remote API, persists them locally,
 * and stores the mapped domain list in [booksMapped].
 */
@Suppress("TooGenericExceptionCaught", "PrintStackTrace")
internal class BooksInfoSyncTask(
    private val ids: List<Long>,
    private val gateway: BookGateway,
    private val booksMapped: Ref.ObjectRef<List<Book>>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val booksMapped = try {
            // An empty id list skips the network; a failed result also becomes an empty list
            // through mapDataIfSuccess and the elvis.
            if (ids.isEmpty()) emptyList()
            else gateway.executeRemote(RemoteBooksFetch(gateway, ids))
                .mapDataIfSuccess(BooksByIdMapper) ?: emptyList()
        } catch (e: Exception) {
            e.printStackTrace()
            // Returning here leaves the shared Ref holding its earlier value.
            return
        }
        try {
            // The Ref is set before saving, so the fetched list stays published even if the local
            // save throws.
            this@BooksInfoSyncTask.booksMapped.element = booksMapped
            gateway.local.saveBooks(booksMapped.map { it.toBookLocal() })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
