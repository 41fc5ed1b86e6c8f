/*
 * Holds the genres screen state and turns genre selections into book list navigation. On creation
 * it starts a background refresh that saves genres locally, while genres maps the use case's
 * stored list. A showFirstGenre call arms a one-shot auto-selection that runs during the next
 * mapping. Selection goes through onTabletClick, which posts the name to selectGenreLD and
 * navigates; syncSelectedGenre repeats that selection from the stored name.
 */
package com.garvedex.abook.presentation.genres

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garvedex.abook.domain.entity.Genre
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.GenreStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.GenreStrategyTablet
import com.garvedex.abook.domain.use_case.interactor.genre.GenreUseCase
import com.garvedex.core.presentation.fragment.BaseViewModelImpl
import kotlinx.coroutines.launch

class GenresViewModel(
    override val router: GenresContract.Router,
    private val genreUseCase: GenreUseCase
) : BaseViewModelImpl(), GenresContract.ViewModel {

    init {
        ioScope.launch {
            genreUseCase.loadGenreListAndSaveToLocal()
        }
    }

    /**
     * postValue is applied later on the main thread, so value can still be null right after
     * construction.
     */
    override val selectGenreLD: MutableLiveData<String> = MutableLiveData<String>().apply {
        postValue("")
    }
    private var isNeedShowFirstGenre = false
    private var startGenreId: Long = -1

    override val genres: LiveData<List<Genre>> =
        genreUseCase.getGenreList().map {
            // Mapping runs only while genres is observed. Example: startGenreId 7 selects the
            // genre with id 7, or nothing if that id is absent, and -1 selects the first genre.
            // The flag is cleared even when the list is null or nothing matches.
            if (isNeedShowFirstGenre) {
                it?.let { list ->
                    list.run {
                        if (startGenreId != -1L) {
                            firstOrNull { it.id == startGenreId }
                        } else {
                            firstOrNull()
                        }
                    }?.run {
                        this@GenresViewModel.onTabletClick(
                            name,
                            id,
                            ""
                        )
                    }
                }
                isNeedShowFirstGenre = false
            }
            it
        }

    override fun showFirstGenre(id: Long) {
        startGenreId = id
        isNeedShowFirstGenre = true
    }

    /**
     * Matches by name against the last mapped list; if no genre has that name, for example the
     * initial empty name, nothing happens.
     */
    override fun syncSelectedGenre() {
        selectGenreLD.value?.let { name ->
            val genres = genres.value ?: emptyList()
            genres.firstOrNull { it.name == name }?.run {
                this@GenresViewModel.onTabletClick(
                    name,
                    id,
                    ""
                )
            }
        }
    }

    override fun onClick(genreName: String, genreId: Long, emptyMessage: String) {
        router.navigateToBooksList(
            genreName,
            GenreStrategy(genreId, genreName)
        )
    }

    override fun onTabletClick(genreName: String, genreId: Long, emptyMessage: String) {
        selectGenreLD.postValue(genreName)
        router.navigateToBooksList(
            genreName,
            GenreStrategyTablet(genreId, genreName)
        )
    }

    class Factory(
        private val router: GenresContract.Router,
        private val genreUseCase: GenreUseCase
    ) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds a GenresViewModel; the unchecked cast matches the
         * GenresViewModel request made in GenresModule.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return GenresViewModel(router, genreUseCase) as T
        }
    }

}
