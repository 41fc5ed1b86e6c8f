/*
 * Declares how the genre choice screen's parts connect. The view model exposes the genre list, the
 * load state and the selection as LiveData, and takes the user's actions. The router performs
 * navigation and shows toasts.
 */
package com.garvedex.abook.featurechallenge.presentation.screens.choose_genress

import androidx.lifecycle.LiveData

import com.garvedex.abook.domain.entity.Genre
import com.garvedex.core.presentation.fragment.BaseViewModel

interface ChooseGenresContract {

    interface ViewModel : BaseViewModel {

        val genresListLD: LiveData<List<Genre>>

        val loadGenresStateLD: LiveData<LoadGenresState>

        val selectedGenresLD: LiveData<List<Genre>>

        val isGenresSelectedLD: LiveData<Boolean>

        fun reloadGenres()

        fun onGenreSelect(genre: Genre)

        fun onGenresSelected()

        fun onBackClick()
    }

    interface Router {

        fun showToast(text: String)

        fun showProfileFragment()

        fun goBack()
    }

    /**
     * These are three singleton states with no payload; the view model sets Progress before a load
     * and Success after it.
     */
    sealed class LoadGenresState {
        object Success : LoadGenresState()
        object Progress : LoadGenresState()
        object Error : LoadGenresState()
    }
}
