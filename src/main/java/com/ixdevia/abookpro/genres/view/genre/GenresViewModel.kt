/*
 * Exposes the genres screen state as a StateFlow built by combining the repository's genre list
 * with a loading flag. Creating the view model starts a fetch, and fetch() holds the flag true
 * only while the fetch use case runs.
 */
package com.ixdevia.abookpro.genres.view.genre

import pagedbooks.GetPagedBooksUseCase as d0_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdevia.abookpro.domain.usecases.genres.FetchGenresUseCase
import com.ixdevia.abookpro.entities.Genre
import com.ixdevia.abookpro.repository.genres.GenresRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class GenresViewModel(
    fetchGenres: FetchGenresUseCase,
    getGetGenres: d0_2
) : ViewModel() {

    sealed class ViewState {
        data class Content(val genres: List<Genre>) : ViewState()
        object Loading : ViewState()
        object Empty : ViewState()
        object Initial: ViewState()
    }

    private val fetchGenresUseCase: FetchGenresUseCase = fetchGenres
    private val loading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Both stateIn stages run only while collected and stop upstream once the last collector
     * leaves. The inner one starts from an empty list, so collectors first see Initial, then a
     * state driven by the loading flag until genres arrive.
     */
    val state: StateFlow<ViewState> = combine(
        (getGetGenres.repository as GenresRepository).genresFlow
            .flowOn(getGetGenres.dispatcher as CoroutineDispatcher)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = emptyList()
            ),
        loading
    ) { genres, isLoading ->
        when {
            // Stored genres outrank the loading flag, so refreshing with data already present
            // keeps showing Content rather than Loading.
            genres.isNotEmpty() -> ViewState.Content(genres)
            isLoading -> ViewState.Loading
            else -> ViewState.Empty
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = ViewState.Initial
    )

    init {
        fetch()
    }

    /**
     * Each call launches its own coroutine, so overlapping calls run side by side and the first to
     * finish resets loading to false.
     */
    fun fetch() {
        viewModelScope.launch {
            loading.value = true
            fetchGenresUseCase.fetchGenres()
            loading.value = false
        }
    }
}
