package com.ixdevia.abookpro.local.datasource.bookmark

import com.ixdevia.abookpro.local.data.BookmarkDTO
import kotlinx.coroutines.flow.FlowCollector

/**
 * Error handler for the bookmark flow: builds an empty [BookmarkDTO], which is not emitted.
 */
internal class GetBookmarkTransform : suspend (
    FlowCollector<Any?>,
    Throwable?
) -> Unit {
    /**
     * Neither the collector nor the cause is used, so nothing is emitted and the cause is not
     * rethrown.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable?) {
        BookmarkDTO()
    }
}
