/*
 * Holds the selection state for choosing genres: a list of selected genre ids is combined with the
 * genre list so that each Genre carries an isActive flag. When created, it starts a genre fetch
 * and seeds the selection from the profile. The UI observes genres and events. saveSelectedGenres
 * sends the flagged genres to the save use case and reports progress and the outcome through
 * events.
 */
package com.ixdevia.abookpro.challenges.chosegenres

import com.ixdevia.abookpro.entities.Profile
import androidx.compose.ui.input.pointer.f
import pagedbooks.GetPagedBooksUseCase as d0_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdevia.abookpro.domain.usecases.genres.FetchGenresUseCase
import com.ixdevia.abookpro.domain.usecases.profile.SaveSelectedGenresUseCase
import com.ixdevia.abookpro.repository.genres.GenresRepository
import com.garvedex.abook.transfer.extension.onFailureAsync
import com.garvedex.abook.transfer.extension.onSuccessAsync
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ChoseGenresViewModel(
    getGenresUseCase: d0_2,
    getProfileUseCase: f,
    private val fetchGenresUseCase: FetchGenresUseCase,
    private val saveSelectedGenresUseCase: SaveSelectedGenresUseCase,
) : ViewModel() {

    sealed interface ChoseGenresEvent {
        object LoadingEvent: ChoseGenresEvent
        object SavedEvent: ChoseGenresEvent
        object ErrorEvent: ChoseGenresEvent
    }

    /**
     * This has no replay and no buffer. Events emitted while nobody collects are lost, and emit
     * suspends until active collectors receive the event.
     */
    val events = MutableSharedFlow<ChoseGenresEvent>()
    private val profileFlow = getProfileUseCase.e<Profile>()
        .filterNotNull()

    internal val selectedGenreIds = MutableStateFlow<List<Long>>(emptyList())
    internal val selectedIdsState = selectedGenreIds.asStateFlow()

    private val genresOriginal = (getGenresUseCase.repository as GenresRepository).genresFlow
        .flowOn(getGenresUseCase.dispatcher as CoroutineDispatcher)
    /**
     * The combined list is recomputed whenever either flow changes. For example, genres 1, 2 and 3
     * with selection [2] give copies where only genre 2 has isActive true. The state stays empty
     * until genresOriginal emits for the first time.
     */
    val genres = genresOriginal.combine(selectedGenreIds) { genreList, selectedIdList ->
        genreList.map { genre ->
            genre.copy(
                isActive = selectedIdList.contains(genre.id)
            )
        }
    }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = emptyList(),
        )

    init {
        viewModelScope.launch {
            fetchGenresUseCase.fetchGenres()
        }

        viewModelScope.launch {
            // The selection is seeded only while it is empty, so later profile emissions do not
            // overwrite a non-empty selection.
            profileFlow.collect { profile ->
                if (selectedGenreIds.value.isEmpty()) {
                    selectedGenreIds.value = profile.genres.map { genre -> genre.id }
                }
            }
        }
    }

    fun saveSelectedGenres() {
        viewModelScope.launch {
            events.emit(ChoseGenresEvent.LoadingEvent)
            // Selected ids that have no matching genre in the loaded list are dropped from the
            // save.
            val selectedGenres = genres.value
                .filter {
                    selectedIdsState.value.contains(it.id)
                }
            val result = saveSelectedGenresUseCase.execute(ArrayList(selectedGenres))
            // The result is mapped to SavedEvent or ErrorEvent. Both arguments of the failure
            // handler are ignored.
            result.onSuccessAsync {
                events.emit(ChoseGenresEvent.SavedEvent)
            }.onFailureAsync { _, _ ->
                events.emit(ChoseGenresEvent.ErrorEvent)
            }
        }
    }
}
