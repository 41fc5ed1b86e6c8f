/*
 * Keeps a local copy of the genre list, refreshes it from the remote repository and sends a user's
 * chosen genres back. Readers get genres only from the local copy, as LiveData, and the remote
 * load writes into that copy. Remote loading goes through executeRemote from BaseGateway, built
 * with the NetworkManager. Error messages are built from app resources.
 */
package com.garvedex.abook.domain.gateway.gateway

import android.content.res.Resources
import androidx.lifecycle.LiveData
import com.garvedex.abook.domain.entity.Genre
import com.garvedex.abook.domain.gateway.common.mapper.local.toEnity
import com.garvedex.abook.domain.gateway.common.mapper.local.toLocal
import com.garvedex.abook.domain.gateway.common.mapper.remote.toEntity
import com.garvedex.abook.domain.gateway.common.mapper.remote.toRequest
import com.garvedex.abook.domain.use_case.gateway.IGenreGateway
import com.garvedex.abook.source.storage.remote.repository.genre.IGenreRepository
import com.garvedex.abook.source.storage.local.repository.genre.IGenreRepository as IGenreLocalRepository
import com.garvedex.core.gateway.BaseGateway
import com.garvedex.core.remote.error.BaseError
import com.garvedex.core.remote.mapDataIfSuccess
import com.garvedex.core.remote.result.SuccessResult
import com.garvedex.networkmanager.NetworkManager

class GenreGateway (errors: NetworkManager,
                    private val resources: Resources,
                    private val remote: IGenreRepository,
                    private val local: IGenreLocalRepository): BaseGateway(errors), IGenreGateway {

    override fun calculateMessage(error: BaseError): String? {
        // Calls the overload that also takes Resources, so message text comes from the app's
        // resources.
        return calculateMessage(error, resources)
    }

    override fun getGenreListFromLocal(): LiveData<List<Genre>> {
        return local.getGenresLive().toEnity()
    }

    override suspend fun loadGenreListAndSaveToLocal() {
        // Any exception, from the request, the mapping or the save, is printed and swallowed, so
        // callers never see a failed refresh.
        try {
            // A failed request stores an empty list
            val genres = executeRemote { remote.getList() }.mapDataIfSuccess { it.toEntity() } ?: emptyList()
            local.saveGenres(genres.toLocal())

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override suspend fun sendGenreList(userId: Long, genresList: List<Genre>): Boolean {

        // This call goes straight to the repository, not through executeRemote as the load does.
        val res = remote.sendGenreList(userId,genresList.toRequest())

        // Any result other than a SuccessResult counts as a failed send.
        return res is SuccessResult<*>
    }
}
