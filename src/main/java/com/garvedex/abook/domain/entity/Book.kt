package com.garvedex.abook.domain.entity

import java.io.File

/**
 * Mutable data class, so equals and hashCode follow every field, including the lists, and change
 * when a field is changed.
 */
data class Book(
    var id: Long = -1,
    var title: String = "",
    var description: String = "",
    var imageUrl: String = "",
    var author: Author = Author(),
    var reader: Reader = Reader(),
    var favorite: Boolean = false,
    var tracks: List<Track> = listOf(),
    var genresIds: List<Long> = listOf(),
    var isMyBook: Boolean = false,
    var genres: List<Genre> = listOf(),
    var authorsIds: List<Long> = listOf(),
    var readersIds: List<Long> = listOf(),
    var totalTime: Long = -1L,
    var readingProgress: Float = 0f,
    var totalSize: Float = -1f,
    var series: Series? = null,
    var rate: Double = 0.0,
    var rateCount: Int = 0,
    var reviewCount: Int = 0,
    var readingNow: Int = 0
) {
    fun setFavoriteState(isFavorite: Boolean) {
        favorite = isFavorite
    }

    /**
     * Returns one entry per track in list order: the local file path if the file exists, otherwise
     * the server url. An exception stops the loop, so the list returned may be partial.
     */
    fun getTrackUrls(root: File): List<String> {
        val tracksUrl = mutableListOf<String>()
        try {
            val appRootFolder = File(root, APP_ROOT_FOLDER_NAME)
            if (appRootFolder.exists()) {
                // Папки с загрузками
                val bookFolder = bookFolderOf(appRootFolder)
                if (bookFolder != null && bookFolder.exists()) {
                    // В папке книги ищу все файлы соответствующие списку
                    // tracks. Если файл обнаружен, добавлю его путь в результирующий список,
                    // в противном случае позьму url трека с сервера.
                    tracks.forEach { track->
                        val trackFile = File(bookFolder.absolutePath, track.name + ".mp3")
                        if (trackFile.exists()) {
                            tracksUrl.add(trackFile.absolutePath)
                        }else{
                            tracksUrl.add(track.url)
                        }
                    }
                } else {
                    // сюда попадем если папка с именем книги не найдена в корневой папке приложения
                    tracksUrl.addAll(tracks.map { it.url })
                }
            } else {
                // сюда попадем если корневая папка приложения отсутствует в запрошенной
                tracksUrl.addAll(tracks.map { it.url })
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return tracksUrl
    }

    /**
     * Side effect: renames every track by id order, zero-padded to two digits, e.g. the 3rd
     * becomes "03_Title" and the 12th "12_Title". With no tracks and an existing folder the result
     * is true.
     */
    fun isAllTracksDownloaded(root: File): Boolean {
        return try {
            val appRootFolder = File(root, APP_ROOT_FOLDER_NAME)
            if (appRootFolder.exists()) {
                // Папки с загрузками
                val bookFolder = bookFolderOf(appRootFolder)
                if (bookFolder != null && bookFolder.exists()) {
                    // Треки в порядке id получают имена вида "01_<название книги>",
                    // затем проверяется наличие файла для каждого из них.
                    var index = 0
                    tracks.sortedBy { it.id }.forEach { track->
                        index+=1
                        track.name = "${if (index<10) "0" else ""}${index}_$title"
                    }
                    tracks.sortedBy { it.id }.all { track->
                        File(bookFolder.absolutePath, track.name + ".mp3").exists()
                    }
                } else {
                    // сюда попадем если папка с именем книги не найдена в корневой папке приложения
                    false
                }
            } else {
                // сюда попадем если корневая папка приложения отсутствует в запрошенной
                false
            }

        } catch (e: Exception) {
            false
        }
    }

    /**
     * Deletes only the direct children of the book folder. If a child is itself a non-empty
     * folder, that child and the book folder stay.
     */
    fun deleteDownloadedTracks(root: File){
        try {
            val appRootFolder = File(root, APP_ROOT_FOLDER_NAME)
            if (appRootFolder.exists()) {
                // Папки с загрузками
                val bookFolder = bookFolderOf(appRootFolder)
                if (bookFolder != null && bookFolder.exists()) {
                    if (bookFolder.isDirectory) {
                        val children = bookFolder.listFiles()
                        if (children!=null){
                            for (child in children) {
                                child.delete()
                            }
                        }
                    }
                    bookFolder.delete()
                }
                bookFolder?.exists()
            }

        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * The title becomes a subfolder name. Null is returned when the canonical path escapes the app
     * root, e.g. a title of "../x". The trailing separator keeps a sibling like "abook2" from
     * matching.
     */
    private fun bookFolderOf(appRootFolder: File): File? {
        val bookFolder = File(appRootFolder.absolutePath, title)
        val basePath = appRootFolder.canonicalPath + File.separator
        return if (bookFolder.canonicalPath.startsWith(basePath)) bookFolder else null
    }

    companion object {
        private const val APP_ROOT_FOLDER_NAME = "abook"
    }

}
