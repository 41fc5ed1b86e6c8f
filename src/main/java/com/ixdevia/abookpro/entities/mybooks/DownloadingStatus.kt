/*
 * Maps Android DownloadManager status codes to named states, with Undefined for any unmatched
 * code.
 */
package com.ixdevia.abookpro.entities.mybooks

import android.app.DownloadManager

enum class DownloadingStatus(val status: Int) {
    Prepare(DownloadManager.STATUS_PENDING),
    Paused(DownloadManager.STATUS_PAUSED),
    Running(DownloadManager.STATUS_RUNNING),
    Successful(DownloadManager.STATUS_SUCCESSFUL),
    Failed(DownloadManager.STATUS_FAILED),
    Undefined(-1);

    companion object {
        /**
         * Linear search over the constants; for example, 999 matches none and yields Undefined
         * rather than throwing.
         */
        fun valueOf(status: Int): DownloadingStatus {
            return values().find { it.status == status } ?: Undefined
        }
    }
}
