/*
 * Body with a single feedback id, which Gson writes under the key "id".
 */
package com.garvedex.abook.source.storage.remote.data.request.feedback

import com.google.gson.annotations.SerializedName

data class DeleteFeedbackRequest(@SerializedName("id") val id: Long)
