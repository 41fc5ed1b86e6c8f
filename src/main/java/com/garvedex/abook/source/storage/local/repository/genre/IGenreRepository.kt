/*
 * Contract for genre storage: a suspend one-shot read, an observable LiveData list and a bulk
 * save.
 */
package com.garvedex.abook.source.storage.local.repository.genre

import androidx.lifecycle.LiveData
import com.garvedex.abook.source.storage.local.data.GenreLocal

interface IGenreRepository {

    suspend fun getGenres(): List<GenreLocal>

    fun getGenresLive(): LiveData<List<GenreLocal>>

    suspend fun saveGenres(list: List<GenreLocal>)
}
