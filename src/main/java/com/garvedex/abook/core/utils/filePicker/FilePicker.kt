/*
 * Builds system picker intents and hands each one to a launcher the caller supplies, so the chosen
 * content comes back through that launcher's result callback. The class keeps no state.
 */
package com.garvedex.abook.core.utils.filePicker

import android.content.Intent
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher

class FilePicker {
    fun startWithExpectingFile(activityResultLauncher: ActivityResultLauncher<Intent>) {
        activityResultLauncher.launch(
            createIntent()
        )
    }

    /**
     * ACTION_PICK on the external images collection limits the choice to gallery images.
     */
    fun pickGallery(activityResultLauncher: ActivityResultLauncher<Intent>) {
        activityResultLauncher.launch(
            Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
        )
    }

    /**
     * Returns a tree URI for a whole directory rather than a single file.
     */
    fun pickDirectory(activityResultLauncher: ActivityResultLauncher<Intent>) {
        activityResultLauncher.launch(
            Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
        )
    }

    fun startWithExpectingAudioFile(activityResultLauncher: ActivityResultLauncher<Intent>) {
        activityResultLauncher.launch(
            createIntent().apply { type = TYPE_AUDIO }
        )
    }

    private fun createIntent(): Intent {
        val chooseFile = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "*/*"
        }

        return chooseFile
    }

    companion object {
        const val TYPE_AUDIO = "audio/*"
    }
}
