/*
 * Maps ExoPlayer playback error codes onto a small set of player error kinds. Only five network
 * and file I/O codes are recognised.
 */
package com.garvedex.abook.presentation.player.general

import com.google.android.exoplayer2.PlaybackException

enum class PlayerErrorType {
    NETWORK_ERROR,
    FILE_NOT_FOUND,
    INVALID_HTTP_CONTENT_TYPE,
    BAD_HTTP_STATUS,
    NETWORK_CONNECTION_TIMEOUT;

    companion object {
        /**
         * Any error code not listed here, such as a decoder or renderer failure, returns null.
         * Callers must handle an unmapped error themselves.
         */
        fun fromPlaybackException(e: PlaybackException): PlayerErrorType? {
            return when (e.errorCode) {
                PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED -> NETWORK_ERROR
                PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT -> NETWORK_CONNECTION_TIMEOUT
                PlaybackException.ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE -> INVALID_HTTP_CONTENT_TYPE
                PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS -> BAD_HTTP_STATUS
                PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND -> FILE_NOT_FOUND
                else -> null
            }
        }
    }
}
