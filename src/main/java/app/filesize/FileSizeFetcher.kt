/*
 * Gets a remote file's size in bytes from the Content-Length header of a response fetched through
 * the provider's data source, or -1 when that fails.
 */
package app.filesize

import ef.FileSizeRemoteDataSource
import java.io.IOException
import app.core.DelegatingProvider

class FileSizeFetcher(
    val fileSizeRepository: DelegatingProvider
) {
    fun fetchFileSize(url: String): Long {
        val db = (fileSizeRepository.value as FileSizeRemoteDataSource)
        try {
            val response = db.api.getFile(url).execute()
            // A failed status, a missing header or an IOException all end with -1.
            if (response.isSuccessful) {
                val fileSize = response.headers()["Content-Length"] ?: return -1
                return fileSize.toLong()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return -1
    }
}
