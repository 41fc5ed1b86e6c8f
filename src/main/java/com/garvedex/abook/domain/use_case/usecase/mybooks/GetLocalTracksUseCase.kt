/*
 * Builds a query selection from a picked directory's name and returns the track URIs the
 * repository finds for it, logging each stage.
 */
package com.garvedex.abook.domain.use_case.usecase.mybooks

import android.net.Uri
import android.os.Build
import android.util.Log
import com.garvedex.abook.core.utils.filePicker.getDirectoryName
import com.garvedex.abook.source.storage.local.repository.localTracks.LocalTracksRepository

class GetLocalTracksUseCase(
    private val repository: LocalTracksRepository
) {
    suspend operator fun invoke(directory: Uri): List<Uri> {
        val name = directory.getDirectoryName()
        Log.e(TAG, "invoke: name $name")
        Log.e(TAG, "invoke: directory $directory")
        Log.e(TAG, "invoke: path ${directory.path}")
        // Quotes are doubled so the name stays inside the SQL string literal
        val escapedName = name?.replace("'", "''")
        // From Android Q the column value must equal the name exactly, while earlier versions
        // accept any value containing it, so Audio also matches My Audio Files. A null name is
        // interpolated as the text null.
        val selection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            "${LocalTracksRepository.DATA_COLUMN} = '$escapedName'"
        } else {
            "${LocalTracksRepository.DATA_COLUMN} LIKE '%$escapedName%' "
        }
        Log.e(TAG, "invoke: selection $selection")
        val result = repository.getTracks(selection)
        Log.e(TAG, "invoke: $result")
        return result
    }

    companion object {
        private const val TAG = "file"
    }
}
