package app.server

import retrofit2.Response
import retrofit2.http.HEAD
import retrofit2.http.Url

/**
 * Calls to absolute URLs handed out by the server (track files), outside the API paths.
 */
interface ServerApi {

    @HEAD
    suspend fun fetchFileSize(@Url url: String): Response<Void>
}
