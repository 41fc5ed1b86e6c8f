/*
 * Serializable track record whose id defaults to a random Long, with a check for whether its mp3
 * file exists on disk.
 */
package com.ixdevia.abookpro.entities

import java.io.File
import java.io.Serializable
import kotlin.random.Random

data class Track(
    var id: Long = Random.nextLong(),
    var time: Long = -1,
    var url: String = "",
    var name: String = ""
) : Serializable {
    companion object {

        private const val APP_ROOT_FOLDER_NAME = "abook"
    }


    /**
     * Scales time by 1000, so 90 gives 90000 and the default -1 gives -1000.
     */
    fun getFormattedTime() = time * 1000

    fun trackIsLoaded(
        bookTitle: String,
        root: File
    ): Boolean {
        return try {
            // Looks for root/abook/bookTitle/name.mp3; a missing abook folder or any thrown error
            // gives false.
            with(File(root, APP_ROOT_FOLDER_NAME)) {
                if (this.exists()) {
                    val bookFolder = File(this.absolutePath, bookTitle)
                    val file = File(bookFolder.absolutePath, "$name.mp3")
                    file.exists()
                } else false
            }
        } catch (e: Throwable) {
            false
        }
    }
}
