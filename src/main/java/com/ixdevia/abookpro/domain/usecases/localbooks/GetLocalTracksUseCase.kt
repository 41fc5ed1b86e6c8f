/*
 * Looks up tracks by building a SQL selection on a path column and passing it to
 * LocalBookTracksRepository.getTracks, all inside runOn and a timeout.
 */
package com.ixdevia.abookpro.domain.usecases.localbooks

import android.os.Build
import com.ixdevia.abookpro.entities.Track
import com.ixdevia.abookpro.repository.localbooks.LocalBookTracksRepository
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withTimeout
import platform.CoroutineUtils
import result.Result2

class GetLocalTracksUseCase(
    val repository: LocalBookTracksRepository,
    dispatcher: DispatcherProvider
) {
    val dispatcher: CoroutineDispatcher = dispatcher

    suspend fun getTracks(searchTerm: String): Result2<List<Track>> {
        return CoroutineUtils.runOn(dispatcher) {
            // withTimeout counts milliseconds, so a lookup running past 30 seconds is cancelled
            // with TimeoutCancellationException rather than returning a Result2.
            withTimeout(30000L) {
                // Quotes are doubled so the value stays inside the SQL literal
                val escapedTerm = searchTerm.replace("'", "''")
                // From Android Q the term must equal relative_path exactly, while older versions
                // match it anywhere in _data, so Bob's becomes '%Bob''s%'.
                val selection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    "$pathColumn = '$escapedTerm'"
                } else {
                    "$pathColumn LIKE '%$escapedTerm%' "
                }
                repository.getTracks(selection)
            }
        }
    }

    companion object {
        /**
         * The column is chosen once by SDK level, which keeps it in step with the branch taken in
         * getTracks.
         */
        @JvmField
        val pathColumn: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            "relative_path"
        } else {
            "_data"
        }
    }
}
