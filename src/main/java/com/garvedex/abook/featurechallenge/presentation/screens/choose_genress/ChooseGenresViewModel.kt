/*
 * Drives the genre choice screen: on creation it starts loading genres in the IO scope and marks
 * the load state Progress, then Success, while the genre list itself comes straight from the use
 * case's LiveData. Taps toggle genres in a selection capped at MAX_SELECTED_GENRES_COUNT, and the
 * done flag is true only when the selection holds exactly that many. Submitting reads the user id
 * from AppMemory and sends the selection. It then hides the shared progress bar and either routes
 * to the profile screen or shows an error toast.
 */
package com.garvedex.abook.featurechallenge.presentation.screens.choose_genress

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.map

import com.garvedex.abook.domain.entity.Genre
import com.garvedex.abook.domain.gateway.common.AppMemory
import com.garvedex.abook.domain.use_case.interactor.genre.GenreUseCase
import com.garvedex.abook.featurechallenge.presentation.common.progressBar.IProgressBarState
import com.garvedex.abook.featurechallenge.presentation.screens.choose_genress.ChooseGenresContract.LoadGenresState
import com.garvedex.core.presentation.fragment.BaseViewModelImpl

import kotlinx.coroutines.launch

class ChooseGenresViewModel(
    private val router: ChooseGenresContract.Router,
    private val genresUsecase: GenreUseCase,
    private val appMemory: AppMemory,
    private val progressBarState: IProgressBarState
) : BaseViewModelImpl(),
    ChooseGenresContract.ViewModel {

    override val genresListLD: LiveData<List<Genre>> = genresUsecase.getGenreList()
    override val selectedGenresLD: MutableLiveData<List<Genre>> = MutableLiveData()
    override val loadGenresStateLD: MutableLiveData<LoadGenresState> = MutableLiveData()
    /**
     * With a cap of 3, the flag is true at 3 selected and false for 0 to 2 selected or before any
     * selection.
     */
    override val isGenresSelectedLD: LiveData<Boolean> = selectedGenresLD.map {
        it?.size == MAX_SELECTED_GENRES_COUNT
    }

    init {
        reloadGenres()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun invalidate() {
        setProgressBarVisibility(false)
    }

    override fun reloadGenres() {
        // Progress is set synchronously on the calling thread, while Success is posted from the
        // background because setValue must run on the main thread.
        loadGenresStateLD.value = LoadGenresState.Progress
        ioScope.launch {
            genresUsecase.loadGenreListAndSaveToLocal()
            loadGenresStateLD.postValue(LoadGenresState.Success)
        }
    }

    override fun onGenreSelect(genre: Genre) {
        // Taps toggle a genre. For example, with [A, B, C] selected, tapping D leaves the list
        // unchanged and tapping B leaves [A, C].
        val list = (selectedGenresLD.value ?: listOf()).toMutableList()
        if ((selectedGenresLD.value ?: listOf()).contains(genre)) {
            list.remove(genre)
        } else if (list.size < MAX_SELECTED_GENRES_COUNT) {
            list.add(genre)
        }
        selectedGenresLD.value = list
    }

    override fun onGenresSelected() {
        ioScope.launch {

            setProgressBarVisibility(true)

            // A missing or non-Long USER_ID becomes -1, which aborts with an error toast.
            val userId: Long = appMemory["USER_ID"] as? Long ?: -1L
            if (userId == -1L) {
                setProgressBarVisibility(false)
                router.showToast("Error")
                return@launch
            }

            val resultIsSuccess =
                genresUsecase.sendGenreList(userId, selectedGenresLD.value ?: listOf())
            if (resultIsSuccess) {
                setProgressBarVisibility(false)
                router.showProfileFragment()
            } else {
                setProgressBarVisibility(false)
                router.showToast("Error")
            }
        }
    }

    private fun setProgressBarVisibility(isVisible: Boolean) {
        progressBarState.visibility.postValue(isVisible)
    }

    override fun onBackClick() {
        router.goBack()
    }
}
