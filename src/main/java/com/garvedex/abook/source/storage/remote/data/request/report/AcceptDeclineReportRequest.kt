/*
 * Request body that wraps a single report id, serialized under the key id.
 */
package com.garvedex.abook.source.storage.remote.data.request.report

data class AcceptDeclineReportRequest(
    val id: Long
)
