/*
 * Loads a book's comments page by page from the use case on the IO dispatcher, using the offset as
 * the page key. Each page asks for 10 items. The initial load starts at offset 0 and hands back 10
 * as the next key, and each later load hands back its own key plus 10. Only the initial load
 * reports progress through loadingState, and loading backwards does nothing.
 */
package com.garvedex.abook.presentation.feedback.common.paging

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.garvedex.abook.domain.entity.feedback.Comment
import com.garvedex.abook.domain.use_case.usecase.feedback.GetCommentsUseCase
import com.garvedex.abook.presentation.sort.SortType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CommentsPagingDataSource(
    private val bookId: Long?,
    private val getCommentsUseCase: GetCommentsUseCase
) : PageKeyedDataSource<Int, Comment>(), CoroutineScope {

    /**
     * loadData reads this on every page load, so setSortDate has to run before paging starts for
     * the order to apply.
     */
    private var sortType: SortType = SortType.NEW

    companion object {
        private const val STARTING_OFFSET = 0
        private const val LIMIT = 10
    }

    private val _loadingState = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean>
        get() = _loadingState

    fun setSortDate(sortType: SortType) {
        this.sortType = sortType
    }

    val sort: SortType
        get() = sortType

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, Comment>
    ) {
        launch {
            _loadingState.postValue(true)
            // When the use case returns null, the callback is not called, but loadingState still
            // goes back to false.
            loadData(LIMIT, STARTING_OFFSET)?.also { items ->
                callback.onResult(items, null, STARTING_OFFSET + LIMIT)
            }
            _loadingState.postValue(false)
        }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Comment>) {
        launch {
            loadData(LIMIT, params.key)?.also { items ->
                val offset = params.key + LIMIT
                callback.onResult(items, offset)
            }
        }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Comment>) = Unit

    /**
     * A null offset is sent to the use case as 0.
     */
    private suspend fun loadData(limit: Int, offset: Int?): List<Comment>? {
        return getCommentsUseCase.invoke(
            bookId = bookId!!,
            offset = offset ?: 0,
            limit = limit,
            sortDate = sortType.toString()
        )
    }
}
