package com.ixdevia.abookpro.mybooks.bookredactor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garvedex.abook.transfer.extension.onFailureAsync
import com.garvedex.abook.transfer.extension.onSuccessAsync
import com.ixdevia.abookpro.domain.usecases.localbooks.AddLocalBookUseCase
import com.ixdevia.abookpro.entities.Book
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Holds the local book being edited (title, author, reader, cover) and saves it through
 * [AddLocalBookUseCase]. A book without title, author or reader is not saved.
 */
class BookRedactorViewModel(
    private val addLocalBookUseCase: AddLocalBookUseCase
) : ViewModel() {

    /** Null until the fragment hands over the book from its arguments. */
    val book = MutableStateFlow<Book?>(null)

    val events = MutableSharedFlow<Event>()

    /** Only the first book is taken, so a recreated view keeps the edits made so far. */
    fun setBook(value: Book) {
        if (book.value == null) book.value = value
    }

    fun setTitle(title: String) {
        book.value = book.value?.copy(title = title)
    }

    fun setAuthor(author: String) {
        book.value = book.value?.let { it.copy(author = it.author.copy(name = author)) }
    }

    fun setReader(reader: String) {
        book.value = book.value?.let { it.copy(reader = it.reader.copy(name = reader)) }
    }

    fun setImage(uri: String?) {
        book.value = book.value?.copy(imageUrl = uri ?: "")
    }

    fun save() {
        val current = book.value
        viewModelScope.launch {
            if (current == null || current.title.isBlank() || current.author.name.isBlank() || current.reader.name.isBlank()) {
                events.emit(Event.ValidationError)
                return@launch
            }
            addLocalBookUseCase.addBook(current)
                .onSuccessAsync { events.emit(Event.SaveSuccess) }
                .onFailureAsync { _, _ -> events.emit(Event.SaveError) }
        }
    }

    sealed interface Event {
        object SaveSuccess : Event
        object ValidationError : Event
        object SaveError : Event
    }
}
