/*
 * Declares genre access on top of IBaseGateway: a locally stored genre list observed as LiveData,
 * a suspend load into local storage, and sending a user's genre choices.
 */
package com.garvedex.abook.domain.use_case.gateway

import androidx.lifecycle.LiveData

import com.garvedex.abook.domain.entity.Genre
import com.garvedex.abook.domain.use_case.common.IBaseGateway

interface IGenreGateway : IBaseGateway {
    fun getGenreListFromLocal(): LiveData<List<Genre>>
    /**
     * Has no return value, so the genre list itself is exposed only through getGenreListFromLocal.
     */
    suspend fun loadGenreListAndSaveToLocal()
    suspend fun sendGenreList(userId: Long, genresList: List<Genre>): Boolean
}
