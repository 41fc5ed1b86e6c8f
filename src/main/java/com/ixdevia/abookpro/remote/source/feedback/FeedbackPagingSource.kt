/*
 * Pages a book's reviews for Paging 3 by item offset, fetching LIMIT reviews per request from
 * FeedbackApi and mapping each response into a Feedback with defaults for missing fields. load
 * turns the key into an offset, builds the neighbouring keys from it, and reports any exception as
 * LoadResult.Error.
 */
package com.ixdevia.abookpro.remote.source.feedback

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.ixdevia.abookpro.entities.feedback.Feedback
import com.ixdevia.abookpro.entities.paging.ItemsNotFoundException

/**
 * Page size, and also the step between keys, since keys are item offsets.
 */
private const val LIMIT = 15

class FeedbackPagingSource(
    private val bookId: Long,
    private val sort: String,
    private val feedbackApi: FeedbackApi,
) : PagingSource<Int, Feedback>() {

    /**
     * A refresh always restarts from offset 0 instead of the current scroll position.
     */
    override fun getRefreshKey(state: PagingState<Int, Feedback>): Int? = 0

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Feedback> {
        return try {
            val key = params.key ?: 0
            val feedbacks = loadPage(key)
            // An empty first page is shown as an empty list, but an empty later page becomes an
            // error through ItemsNotFoundException.
            if (feedbacks.isEmpty() && key != 0) {
                throw ItemsNotFoundException()
            }
            // For example, key 30 gives prev 15 and next 45, and key 0 has no prev. next is always
            // set, so the end is reached only through an empty page.
            val prev = if (key == 0) null else key - LIMIT
            val next = key + LIMIT
            LoadResult.Page(feedbacks, prev, next)
        } catch (e: Throwable) {
            LoadResult.Error(e)
        }
    }

    private suspend fun loadPage(page: Int): List<Feedback> {
        // A null body yields an empty list. Missing ids default to -1, text to empty, rating to 0,
        // and isOwner and isSpoiler count as true only when equal to 1.
        return feedbackApi.getFeedbacks(bookId, page, LIMIT, sort).body()?.map {
            Feedback(
                it.id ?: -1,
                it.userId ?: -1,
                it.message ?: "",
                it.rating ?: 0f,
                it.avatar ?: "",
                it.fullName ?: "",
                it.createdAt ?: "",
                it.updatedAt ?: "",
                it.isOwner == 1,
                it.isSpoiler?.toInt() == 1
            )
        } ?: listOf()
    }
}
