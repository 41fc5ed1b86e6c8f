/*
 * Declares genre access: an observable list, sending a user's chosen genres, and refreshing the
 * stored list.
 */
package com.garvedex.abook.domain.use_case.interactor.genre

import androidx.lifecycle.LiveData
import com.garvedex.abook.domain.entity.Genre

interface GenreUseCase {

    fun getGenreList(): LiveData<List<Genre>>

    suspend fun sendGenreList(userId: Long, genresList: List<Genre>): Boolean

    suspend fun loadGenreListAndSaveToLocal()
}
