/*
 * Builds comment data sources for one book and passes the current sort order into each new source.
 * setSort only stores the order, so a change reaches the loaded data only through the next call to
 * create.
 */
package com.garvedex.abook.presentation.feedback.common.paging

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import com.garvedex.abook.domain.entity.feedback.Comment
import com.garvedex.abook.domain.use_case.usecase.feedback.GetCommentsUseCase
import com.garvedex.abook.presentation.sort.SortType

class CommentsDataFactory(
    private val bookId: Long?,
    private val getCommentsUseCase: GetCommentsUseCase
) : DataSource.Factory<Int, Comment>() {

    private var sortType: SortType = SortType.NEW

    /**
     * This is set only inside create, so reading it before the first create throws
     * UninitializedPropertyAccessException. After each create it points at the newest source's
     * loading state.
     */
    lateinit var isLoading: LiveData<Boolean>

    /**
     * Returns true only when the order differs from the stored one, so setting the current value
     * again gives false.
     */
    fun setSort(sortType: SortType): Boolean {
        val isChanged = this.sortType != sortType
        this.sortType = sortType

        return isChanged
    }

    override fun create(): DataSource<Int, Comment> {
        return CommentsPagingDataSource(bookId, getCommentsUseCase)
            .also { it.setSortDate(sortType) }
            .also { isLoading = it.loadingState }
    }
}
