/*
 * Body holding a single bookmark id, which Gson writes under the key "id".
 */
package com.garvedex.abook.source.storage.remote.data.request.bookmark

import com.google.gson.annotations.SerializedName

data class DeleteBookmarkRequest(@SerializedName("id") val id: Long)
