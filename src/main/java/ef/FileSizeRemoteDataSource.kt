package ef

import fileinfo.FileInfoDataSource
import retrofit2.Call
import retrofit2.http.HEAD
import retrofit2.http.Url

/**
 * The file-size source that FileSizeFetcher reads through a DelegatingProvider: a HEAD request for a
 * file URL, run blocking.
 */
class FileSizeRemoteDataSource(val api: Api) : FileInfoDataSource {

    interface Api {
        @HEAD
        fun getFile(@Url url: String): Call<Void>
    }
}
