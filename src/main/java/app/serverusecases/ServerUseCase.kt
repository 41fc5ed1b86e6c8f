package app.serverusecases

import app.server.ServerRemoteSource

/**
 * DownloadWorker's FetchFileSizeUseCase: the size of each track file, summed for the download
 * progress.
 */
class ServerUseCase(private val serverRemoteSource: ServerRemoteSource) {

    suspend fun fetchFileSize(url: String): Long = serverRemoteSource.fetchFileSize(url)
}
