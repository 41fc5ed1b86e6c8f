/*
 * This view model pages a book's comments and runs send, update and delete use cases. Paging uses
 * a LivePagedListBuilder over commentDataFactory, with fetches on a private thread pool. The use
 * cases run in coroutines on viewModelScope, and their results are posted to single-event
 * LiveData. setMyComment must be called before updateFeedback, because the update reads the stored
 * comment's id. onCleared stops the pool.
 */
package com.garvedex.abook.presentation.feedback.feedbacks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.garvedex.abook.core.presentation.liveData.SingleLiveEvent
import com.garvedex.abook.core.utils.AppSharedSettings
import com.garvedex.abook.domain.entity.feedback.Comment
import com.garvedex.abook.domain.use_case.usecase.feedback.DeleteCommentUseCase
import com.garvedex.abook.domain.use_case.usecase.feedback.SendCommentUseCase
import com.garvedex.abook.domain.use_case.usecase.feedback.UpdateCommentUseCase
import com.garvedex.abook.presentation.feedback.common.paging.CommentsDataFactory
import com.garvedex.abook.presentation.feedback.common.paging.CommentsPagingDataSource
import com.garvedex.abook.presentation.sort.SortType
import com.garvedex.core.presentation.fragment.BaseViewModelImpl

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FeedbackBookViewModel(
    private val bookId: Long?,
    private val router: FeedbackBookContract.Router,
    private val sendComment: SendCommentUseCase,
    private val updateComment: UpdateCommentUseCase,
    private val sharedSettings: AppSharedSettings,
    private val deleteCommentUseCase: DeleteCommentUseCase,
    private val commentDataFactory: CommentsDataFactory,
    pagedConfig: PagedList.Config
) : BaseViewModelImpl(),
    FeedbackBookContract.ViewModel,
    CoroutineScope {

    /**
     * These five threads serve only as the paging fetch executor. They are shut down in onCleared.
     */
    private val executor: ExecutorService = Executors.newFixedThreadPool(5)
    /**
     * This holds the comment being edited. updateFeedback takes its id from here.
     */
    val myComment = SingleLiveEvent<Comment>()

    /**
     * The list is built once. Each invalidation makes the factory supply a new data source, and
     * the same LiveData then emits the new list.
     */
    private val comments =
        LivePagedListBuilder(commentDataFactory, pagedConfig)
            .setFetchExecutor(executor)
            .build()
    private val _sendingStatus = SingleLiveEvent<Boolean>()
    private val _deletedStatus = SingleLiveEvent<Boolean>()
    override fun getComments(): LiveData<PagedList<Comment>> = comments
    override fun getSendingStatus(): LiveData<Boolean> = _sendingStatus
    val deletedStatus: LiveData<Boolean>
        get() = _deletedStatus

    /**
     * Returns null when no list has loaded yet or when the source is another type. In either case
     * reload does nothing.
     */
    private fun getDataSource(): CommentsPagingDataSource? {
        return getComments().value?.dataSource as? CommentsPagingDataSource
    }

    private val _isLoading = MutableLiveData<Boolean>()
    override fun showCommentEditor(message: String?, isEdit: Boolean) {
        // Users who are not signed in go to the auth screen instead of the editor.
        if (sharedSettings.isAuth()) {
            router.navigateToCommentEditor(message, isEdit)
        } else {
            router.navigateToAuth(sharedSettings.authToken)
        }
    }

    override fun sendFeedback(rating: Float, message: String) {
        launch {
            // With a null bookId, nothing is sent and no status is emitted.
            bookId?.let { idBook ->
                _sendingStatus.value =
                    sendComment(
                        idBook,
                        rating,
                        message
                    )
            }
        }
    }

    override fun updateFeedback(rating: Float, message: String) {
        launch {
            // If no comment was set through setMyComment, the update is skipped.
            myComment.value?.let {
                _sendingStatus.value = updateComment(it.id, rating, message)!!
            }
        }
    }

    override fun deleteComment(id: Long) {
        launch {
            _deletedStatus.value = deleteCommentUseCase(id)!!
        }
    }

    /**
     * Delegates to setDateSort and returns its result unchanged.
     */
    override fun updateAllSort(sortType: SortType): Boolean = setDateSort(sortType)


    fun setMyComment(comment: Comment) {
        myComment.value = comment
    }

    override fun reload() {
        // Invalidating the source makes the built list reload from a fresh source created by the
        // factory.
        getDataSource()?.invalidate()
    }

    /**
     * This does not invalidate the current source itself.
     */
    override fun setDateSort(sortType: SortType): Boolean = commentDataFactory.setSort(sortType)
    override fun goBack() {
        router.back()
    }

    override fun navigateToSort() {
        router.navigateToSort()
    }

    override fun navigateToFilters() {
        router.navigateToFilters()
    }

    override fun onCleared() {
        // The executor is shut down before the base cleanup. Fetches already queued still finish,
        // but new ones are refused.
        executor.shutdown()
        super.onCleared()
    }

    /**
     * Coroutines from launch inherit viewModelScope's main-thread context. That lets them set
     * LiveData values directly, and they are cancelled when the view model is cleared.
     */
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

}
