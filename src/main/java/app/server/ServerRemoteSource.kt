package app.server

import kotlin.coroutines.cancellation.CancellationException

/**
 * Size of a file on the server in bytes, from the Content-Length of a HEAD request; -1 when the
 * size can't be had (DownloadWorker treats all -1 sizes as a failed download).
 */
class ServerRemoteSource(private val serverApi: ServerApi) {

    suspend fun fetchFileSize(url: String): Long = try {
        val response = serverApi.fetchFileSize(url)
        if (response.isSuccessful) response.headers()["Content-Length"]?.toLongOrNull() ?: -1L else -1L
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        -1L
    }
}
