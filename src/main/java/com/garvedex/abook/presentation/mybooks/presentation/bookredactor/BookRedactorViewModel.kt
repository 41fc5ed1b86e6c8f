/*
 * Holds the MyBook being edited and lets the screen change its fields. On apply, it checks that
 * title, author and reader are filled, then saves the book through the add use case in the view
 * model's coroutine scope. Results reach the screen as one-shot events: progress show and hide
 * followed by success, or a validation error.
 */
package com.garvedex.abook.presentation.mybooks.presentation.bookredactor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garvedex.abook.analytics.Analytics
import com.garvedex.abook.core.presentation.liveData.SingleLiveEvent
import com.garvedex.abook.core.utils.isNotNullOrEmpty
import com.garvedex.abook.domain.entity.mybooks.MyBook
import com.garvedex.abook.domain.use_case.usecase.mybooks.AddMyBooksUseCase
import com.garvedex.core.presentation.fragment.BaseViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class BookRedactorViewModel(
    private val addMyBook: AddMyBooksUseCase,
    private val analytics: Analytics
) : BaseViewModelImpl(), CoroutineScope {

    /**
     * Every launch in this class runs in viewModelScope, so the work is cancelled when the view
     * model is cleared.
     */
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    private val _myBook = MutableLiveData<MyBook>()
    val myBook: LiveData<MyBook> = _myBook

    val event = SingleLiveEvent<Event>()

    fun setMyBook(myBook: MyBook) {
        _myBook.value = myBook
    }

    /**
     * Title, author and reader are changed in place on the held object, and each setter does
     * nothing before setMyBook has been called.
     */
    fun setTitle(title: String) {
        _myBook.value?.title = title
    }

    fun setAuthor(author: String) {
        _myBook.value?.author = author
    }

    fun setReader(reader: String) {
        _myBook.value?.reader = reader
    }

    /**
     * Unlike the text setters, this replaces the value with a copy, so observers of myBook receive
     * the new book. A null uri is stored as an empty string.
     */
    fun setImage(uri: String?) {
        _myBook.value?.let { _myBook.value = it.copy(imageUrl = uri ?: "") }
    }

    /**
     * After a save, the events arrive in this order: ShowModalProgress, HideModelProgress,
     * SaveSuccess. The analytics event is reported after them.
     */
    fun applyData() {
        if (validateData()) {
            launch {
                event.postValue(Event.ShowModalProgress)
                addMyBook(_myBook.value!!)
                event.value = Event.HideModelProgress
                event.value = Event.SaveSuccess
                analytics.reportEvent("LOCAL_BOOK_CREATED")
            }
        } else {
            event.postValue(Event.ValidationError)
        }
    }

    /**
     * All three text fields must pass isNotNullOrEmpty for the book to be saved.
     */
    private fun validateData(): Boolean {
        return _myBook.value?.title.isNotNullOrEmpty() && _myBook.value?.author.isNotNullOrEmpty() && _myBook.value?.reader.isNotNullOrEmpty()
    }

    sealed interface Event {
        object SaveSuccess : Event
        object ValidationError : Event
        object ShowModalProgress : Event
        object HideModelProgress : Event
    }
}
