/*
 * Lists the kinds of playback failure the player tells apart.
 */
package com.ixdevia.abookpro.player.common

enum class PlayerErrorType {
    NETWORK_ERROR,
    FILE_NOT_FOUND,
    INVALID_HTTP_CONTENT_TYPE,
    BAD_HTTP_STATUS,
    NETWORK_CONNECTION_TIMEOUT,
    ;

    companion object {}
}
