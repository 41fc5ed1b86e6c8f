/*
 * Describes one book found by search: its id, total time, image, title and the people credited as
 * authors and readers.
 */
package com.garvedex.abook.source.storage.remote.data.response.search

import com.google.gson.annotations.SerializedName

/**
 * Both credit lists reuse SearchPersonResponse, so changing that class changes book credits and
 * top-level person results alike.
 */
data class SearchBookResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("totalTime")
    val totalTime: Long,
    @SerializedName("image")
    val image: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("authors")
    val authors: List<SearchPersonResponse>,
    @SerializedName("readers")
    val readers: List<SearchPersonResponse>
)
