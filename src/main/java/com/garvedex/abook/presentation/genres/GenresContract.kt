/*
 * Pairs the genres screen's router, which is given an activity and opens a book list for a source
 * strategy, with its view model, which exposes the genre list, the selected genre name and the
 * click callbacks.
 */
package com.garvedex.abook.presentation.genres

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import com.garvedex.abook.domain.entity.Genre
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.BookSourceStrategy
import com.garvedex.core.presentation.fragment.BaseViewModel

interface GenresContract {
    interface Router {
        fun setupActivity(activity: AppCompatActivity)
        fun navigateToBooksList(title: String, source: BookSourceStrategy)
    }

    interface ViewModel : BaseViewModel, GenreClickListener {
        val router: Router
        val genres: LiveData<List<Genre>>
        val selectGenreLD: LiveData<String>
        fun syncSelectedGenre()
        fun showFirstGenre(id: Long)
    }
}
